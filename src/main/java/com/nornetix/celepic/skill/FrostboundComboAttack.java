/*
 * Adds only a constructor that passes its builder to ComboBasicAttack, so all behaviour is the
 * parent's.
 */
package com.nornetix.celepic.skill;

import com.p1nero.invincible.skill.ComboBasicAttack;

public class FrostboundComboAttack extends ComboBasicAttack {
    public FrostboundComboAttack(ComboBasicAttack.Builder builder) {
        super(builder);
    }
}
