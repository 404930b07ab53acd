// Stand-in for Celestisynth 1.3's CSConfigManager (the client option the mod reads).
package com.aqutheseal.celestisynth.manager;

import java.util.concurrent.atomic.AtomicBoolean;

public class CSConfigManager {
    public static final Client CLIENT = new Client();

    public static class Client {
        public final AtomicBoolean showChantMessages = new AtomicBoolean(true);
    }
}
