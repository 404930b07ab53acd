// Stand-in for Forge's mixin loading: a Java agent that applies the given mixin configs to each class as it loads. A failed mixin stops the JVM with its error.
package standin.mixin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinConfig;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

public class MixinAgent {
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/", "org/junit/",
            "org/opentest4j/", "org/apiguardian/", "org/apache/maven/", "com/google/", "org/joml/", "org/jetbrains/", "standin/mixin/"};

    private static final Set<Config> CONFIGS = new HashSet<>();

    public static void premain(String configs, Instrumentation instrumentation) throws ReflectiveOperationException {
        MixinBootstrap.init();
        for (String config : configs.split(",")) Mixins.addConfiguration(config);
        CONFIGS.addAll(Mixins.getConfigs());
        // Phases are forced to DEFAULT by reflection before any game class loads, where under
        // Forge's launcher they advance as the game starts.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = StandInMixinService.transformerFactory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null) return null;
                for (String prefix : SKIPPED) if (name.startsWith(prefix)) return null;
                String className = name.replace('/', '.');
                try {
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    System.err.println("Mixin failed on " + name + ":");
                    t.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }

    /** Loads every target of a mixin config (applying its mixins) and names the mixins of that config found merged into them. */
    public static Set<String> applied(String configName) throws ClassNotFoundException {
        IMixinConfig config = CONFIGS.stream().map(Config::getConfig).filter(c -> c.getName().equals(configName)).findFirst().orElseThrow();
        Set<String> mixins = new TreeSet<>();
        for (String target : config.getTargets()) {
            for (Method method : Class.forName(target.replace('/', '.')).getDeclaredMethods()) {
                MixinMerged merged = method.getAnnotation(MixinMerged.class);
                if (merged != null && merged.mixin().startsWith(config.getMixinPackage())) mixins.add(merged.mixin());
            }
        }
        return mixins;
    }
}
