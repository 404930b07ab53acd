/*
 * Adds only a constructor that passes its builder to ComboBasicAttack, so all of its behaviour is
 * the parent's.
 */
package com.nornetix.celepic.skill;

import com.p1nero.invincible.skill.ComboBasicAttack;

public class PoltergeistComboAttack extends ComboBasicAttack {
    public PoltergeistComboAttack(ComboBasicAttack.Builder builder) {
        super(builder);
    }
}
