// The host example, a stand-in of the game: loads the mod as NeoForge does, logs one player in and reads what the player does from standard input.
package stubs;

import java.io.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

import com.mojang.brigadier.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.network.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

public class Host {
	static {
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
	}

	// A redstone source that the player switches, as a lever.
	static final Block LEVER = new Block(BlockBehaviour.Properties.of()) {
		@Override
		protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
			builder.add(BlockStateProperties.POWERED);
		}

		@Override
		public int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
			return state.getValue(BlockStateProperties.POWERED) ? 15 : 0;
		}
	};
	public final IEventBus modBus = BusBuilder.builder().build();
	public final MinecraftServer server = new MinecraftServer();
	public final ServerLevel level = new ServerLevel(server);
	public final List<Class<?>> subscribers = new ArrayList<>();
	public final List<String> missing = new ArrayList<>();
	public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
	public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
	public ServerPlayer player;
	private Path resources;

	public static void main(String[] args) throws Exception {
		Host host = new Host();
		host.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;)
			host.run(line);
	}

	// Finds the @Mod class and the event subscribers among the classes beside META-INF/mods.toml, then starts the mod and the client.
	public void load() throws Exception {
		resources = Path.of(Host.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
		Class<?> modClass = null;
		List<Path> classFiles;
		try (Stream<Path> files = Files.walk(resources)) {
			classFiles = files.filter(file -> file.toString().endsWith(".class")).sorted().toList();
		}
		for (Path file : classFiles) {
			String name = resources.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
			Class<?> type = Class.forName(name, false, Host.class.getClassLoader());
			if (type.isAnnotationPresent(Mod.class))
				modClass = type;
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			// Every subscriber is registered whatever side it names, unlike NeoForge, which skips
			// subscribers whose dist does not match the running side, so client-only subscribers
			// load here alongside server ones.
			if (subscriber != null) {
				subscribers.add(type);
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
			}
		}
		System.out.println("Loading " + modClass.getAnnotation(Mod.class).value() + " with " + subscribers.size() + " event subscribers");
		modClass.getConstructor(IEventBus.class).newInstance(modBus);
		// Only these seven registries get a RegisterEvent here, while NeoForge posts one for every
		// registry, so entries a mod adds to any other registry are never registered.
		for (var key : List.of(Registries.BLOCK, Registries.ITEM, Registries.ENTITY_TYPE, Registries.SOUND_EVENT, Registries.MENU, Registries.CREATIVE_MODE_TAB, NeoForgeRegistries.Keys.ATTACHMENT_TYPES))
			modBus.post(new RegisterEvent(key));
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterPayloadHandlerEvent());
		var layers = modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
		var entityRenderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
		modBus.post(new RegisterMenuScreensEvent());
		entityRenderers.renderers.forEach((type, provider) -> renderers.put(type, provider.create(new EntityRendererProvider.Context(layers.layers))));
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
		// Missing assets and names are only listed and printed here, where the game would draw a
		// placeholder model or show the raw translation key.
		checkResources();
		act("relog"); // the first login
	}

	private void checkResources() throws Exception {
		String lang = Files.readString(resources.resolve("assets/pinoocraft/lang/en_us.json"));
		Matcher entry = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"").matcher(lang);
		while (entry.find())
			Component.LANGUAGE.put(entry.group(1), entry.group(2));
		Registry.of(Registries.BLOCK).entries.keySet().forEach(id -> {
			need("blockstates/" + id.getPath() + ".json");
			needName("block", id);
		});
		Registry.of(Registries.ITEM).entries.forEach((id, item) -> {
			need("models/item/" + id.getPath() + ".json");
			if (!(item instanceof BlockItem))
				needName("item", id);
		});
		Registry.of(Registries.ENTITY_TYPE).entries.keySet().forEach(id -> needName("entity", id));
		renderers.forEach((type, renderer) -> need(texture(renderer, type.create(level)).getPath()));
	}

	private void need(String asset) {
		if (!Files.exists(resources.resolve("assets/pinoocraft/" + asset)))
			report("assets/pinoocraft/" + asset);
	}

	private void needName(String kind, ResourceLocation id) {
		String key = kind + "." + id.getNamespace() + "." + id.getPath();
		if (!Component.LANGUAGE.containsKey(key))
			report("en_us name " + key);
	}

	private void report(String what) {
		missing.add(what);
		System.out.println("Missing: " + what);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static ResourceLocation texture(EntityRenderer renderer, Entity entity) {
		return renderer.getTextureLocation(entity);
	}

	// The player joins the level (again) with the attachments saved in the given tag.
	private void join(CompoundTag saved) {
		level.getEntities().remove(player);
		player = new ServerPlayer(level);
		player.setPos(0, 64, 0);
		player.deserializeAttachments(saved);
		level.addFreshEntity(player);
		PacketDistributor.connection = player;
	}

	// Runs one line of what the player does on the server's thread, and prints what comes of it.
	public void run(String line) {
		server.execute(() -> {
			try {
				act(line.trim());
			} catch (Exception e) {
				System.out.println("Error: " + e);
			}
		});
	}

	private void act(String line) throws Exception {
		String[] words = line.split("\\s+");
		String rest = line.contains(" ") ? line.substring(line.indexOf(' ') + 1) : "";
		Minecraft client = Minecraft.getInstance();
		if (line.startsWith("/")) {
			commands.execute(line.substring(1), new CommandSourceStack(player, level, new Vec3(player.getX(), player.getY(), player.getZ())));
			return;
		}
		switch (words[0]) {
			case "place" -> level.setBlock(pos(words, 2), Registry.of(Registries.BLOCK).get(new ResourceLocation(words[1])).defaultBlockState(), 3);
			case "power" -> level.setBlock(pos(words, 1), LEVER.defaultBlockState().setValue(BlockStateProperties.POWERED, words[4].equals("on")), 3);
			case "use" -> {
				BlockState state = level.getBlockState(pos(words, 1));
				state.getBlock().use(state, level, pos(words, 1), player, InteractionHand.MAIN_HAND, new BlockHitResult(pos(words, 1)));
			}
			case "signal" -> {
				BlockState state = level.getBlockState(pos(words, 1));
				// Only the UP direction is asked for, while the game asks a block for its signal
				// once for each side a neighbour reads it from.
				System.out.println("Signal: " + state.getBlock().getSignal(state, level, pos(words, 1), Direction.UP));
			}
			case "egg" -> {
				Item egg = Registry.of(Registries.ITEM).entries.values().stream().filter(DeferredSpawnEggItem.class::isInstance).findFirst().orElseThrow();
				Mob mob = ((DeferredSpawnEggItem) egg).spawn(level, pos(words, 1));
				EntityRenderer<?> renderer = renderers.get(mob.getType());
				System.out.println("Spawned " + Registry.of(Registries.ENTITY_TYPE).getKey(mob.getType()) + ", drawn by " + renderer.getClass().getSimpleName() + " with " + texture(renderer, mob));
			}
			case "interact" -> level.getEntities().stream().filter(Mob.class::isInstance)
					.findFirst().ifPresentOrElse(mob -> mob.interact(player, InteractionHand.MAIN_HAND), () -> System.out.println("No mob to interact with"));
			case "screen" -> {
				if (client.screen == null) {
					System.out.println("No screen open");
				} else {
					GuiGraphics graphics = new GuiGraphics();
					client.screen.render(graphics, 0, 0, 0);
					System.out.println("Screen " + client.screen.getTitle().getString() + ": " + String.join(" ", graphics.lines));
				}
			}
			case "click" -> widget(Button.class, rest).onPress();
			case "type" -> widget(EditBox.class, null).setValue(rest);
			case "tab" -> Registry.of(Registries.CREATIVE_MODE_TAB).entries.values().forEach(tab -> System.out.println("Tab " + tab.getDisplayName().getString() + ": "
					+ tab.getDisplayItems().stream().map(stack -> Registry.of(Registries.ITEM).getKey(stack.getItem()).toString()).collect(Collectors.joining(", "))));
			case "respawn" -> {
				ServerPlayer old = player;
				join(new CompoundTag());
				NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
				NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
			}
			// Relogging posts only PlayerLoggedInEvent, while NeoForge also posts
			// PlayerLoggedOutEvent when the old connection closes, which never happens here.
			case "relog" -> {
				join(player == null ? new CompoundTag() : player.serializeAttachments());
				Minecraft.getInstance().player = new LocalPlayer(new Level(true, null));
				NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
			}
			default -> System.out.println("Unknown action: " + line);
		}
	}

	private static BlockPos pos(String[] words, int from) {
		return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	private static <T extends AbstractWidget> T widget(Class<T> type, String label) {
		return Minecraft.getInstance().screen.children().stream().filter(type::isInstance).map(type::cast)
				.filter(widget -> label == null || widget.getMessage().getString().equals(label)).findFirst().orElseThrow();
	}
}
