// Stand-in for Celestisynth 1.3's PlayerMixinSupport: the chant state its Player mixin adds.
package com.aqutheseal.celestisynth.api.mixin;

public interface PlayerMixinSupport {
    int getChantMark();
    void setChantMark(int mark);
    int getChantColor();
    void setChantColor(int color);
    String getChantMessage();
    void setChantMessage(String message);
}
