// Stand-in for Celestisynth 1.3's CSWeapon: what its weapons are.
package com.aqutheseal.celestisynth.api.item;

public interface CSWeapon extends CSWeaponUtil {
}
