// Stand-in for Minecraft 1.20.1's Component (translatable text; the stand-in has no language files, so the key is the text).
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

public interface Component {
    String getString();

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }

    default FormattedCharSequence m_7532_() {
        return new FormattedCharSequence(getString());
    }
}
