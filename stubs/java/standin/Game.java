// Stand-in for Forge's mod loader and the single-player game: constructs the mods as FML does, loads the registries,
// posts the build and setup events, opens a world (server level and player, client level and local player), ticks it,
// presses combo keys and renders GUI frames. Its main prints what the celepic mod loaded.
package standin;

import com.aqutheseal.celestisynth.Celestisynth;
import com.nornetix.celepic.CelEpicMod;
import com.nornetix.celepic.command.CustomGameRules;
import com.nornetix.celepic.network.NetworkHandler;
import com.p1nero.invincible.skill.ComboBasicAttack;
import com.p1nero.invincible.skill.api.ComboNode;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import standin.mixin.MixinAgent;
import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.main.EpicFightMod;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public class Game {
    private static final List<IEventBus> MOD_BUSES = new ArrayList<>();
    private static boolean constructed, registriesLoaded, clientSetUp;
    public final Level level = new Level(false);
    public final ServerPlayer player = new ServerPlayer(level);
    public final ClientLevel clientLevel = new ClientLevel();
    public final LocalPlayer localPlayer = new LocalPlayer(clientLevel);

    /** Loads the mods if they are not loaded yet and opens a new world. */
    public static Game start() {
        constructMods();
        loadRegistries();
        clientSetup();
        return new Game();
    }

    public Game() {
        level.m_7967_(player);
        clientLevel.m_7967_(localPlayer);
        Minecraft.m_91087_().f_91073_ = clientLevel;
        Minecraft.m_91087_().f_91074_ = localPlayer;
    }

    public static void constructMods() {
        if (constructed) return;
        constructed = true;
        // Only these three mods are built, in this fixed order, where FML finds mods from their
        // metadata files.
        for (Class<?> mod : List.of(Celestisynth.class, EpicFightMod.class, CelEpicMod.class)) {
            IEventBus bus = new IEventBus();
            MOD_BUSES.add(bus);
            // A plain static that keeps pointing at the last mod afterwards, where Forge holds the
            // loading context per thread.
            FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(bus);
            try {
                mod.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            subscribeAnnotated(mod, bus);
        }
    }

    /** Registers the classes of a mod's package marked @Mod.EventBusSubscriber, found from their bytes as FML's scan does. */
    private static void subscribeAnnotated(Class<?> mod, IEventBus modBus) {
        try {
            // Only classes under the mod class's own package are found and the subscriber's modid
            // is not read, where FML scans the whole mod file.
            Path root = Path.of(mod.getProtectionDomain().getCodeSource().getLocation().toURI());
            Path dir = root.resolve(mod.getPackageName().replace('.', '/'));
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) continue;
                    String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                    Class<?> subscriber = Class.forName(name);
                    Mod.EventBusSubscriber.Bus bus = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus();
                    (bus == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void loadRegistries() {
        if (registriesLoaded) return;
        registriesLoaded = true;
        // One RegisterEvent per mod bus, where Forge posts one per registry.
        for (IEventBus bus : MOD_BUSES) bus.post(new RegisterEvent());
        for (IEventBus bus : MOD_BUSES) bus.post(new SkillBuildEvent());
    }

    public static void clientSetup() {
        if (clientSetUp) return;
        clientSetUp = true;
        // Posted on this thread, bus by bus, where Forge dispatches FMLClientSetupEvent to mods in
        // parallel.
        for (IEventBus bus : MOD_BUSES) bus.post(new FMLClientSetupEvent());
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Server and client levels tick in turn on one thread, where the game runs its
            // integrated server on its own thread.
            level.tick();
            clientLevel.tick();
        }
    }

    public ServerPlayerPatch patch() {
        return EpicFightCapabilities.getEntityPatch(player, ServerPlayerPatch.class);
    }

    /** A combo key press, as Invincible's key packet reaches the server. */
    public void press(ComboNode.ComboType key) {
        SkillContainer innate = patch().getSkill(SkillSlots.WEAPON_INNATE);
        if (innate.getSkill() instanceof ComboBasicAttack combo) combo.press(innate, key);
    }

    /** One client frame: the GUI is drawn and RenderGuiEvent.Post posted. */
    public GuiGraphics renderFrame() {
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(Minecraft.m_91087_().m_91268_(), graphics));
        return graphics;
    }

    public static void main(String[] args) throws ClassNotFoundException {
        Game game = start();
        System.out.println("Mods loaded: celestisynth, epicfight, " + CelEpicMod.MOD_ID);
        System.out.println("Effects: " + ForgeRegistries.MOB_EFFECTS.getKeys());
        System.out.println("Skills: " + SkillBuildEvent.SKILLS.keySet());
        System.out.println("Game rule: " + CustomGameRules.KERESBREAK.name + " = " + game.level.m_46469_().m_46207_(CustomGameRules.KERESBREAK));
        System.out.println("Packet channel: " + NetworkHandler.INSTANCE.name);
        Set<String> mixins = MixinAgent.applied("celepic.mixins.json");
        System.out.println("Mixins applied from celepic.mixins.json: " + mixins.size());
        mixins.forEach(mixin -> System.out.println("  " + mixin));
    }
}
