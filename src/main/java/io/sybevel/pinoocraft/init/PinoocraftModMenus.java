/*
 * Declares the three menu types the mod opens, each built from its menu constructor through a
 * deferred register.
 */
package io.sybevel.pinoocraft.init;

import io.sybevel.pinoocraft.world.inventory.SybevelBlockGUIMenu;
import io.sybevel.pinoocraft.world.inventory.SybevelGUIMenu;
import io.sybevel.pinoocraft.world.inventory.SybevelPinMngGUIMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PinoocraftModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU,
			"pinoocraft");
	/**
	 * IMenuTypeExtension.create lets the constructor receive, along with the window id and player
	 * inventory, a buffer of extra data that the server writes when it opens the menu.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<SybevelGUIMenu>> SYBEVEL_GUI = REGISTRY.register("sybevel_gui",
			() -> IMenuTypeExtension.create(SybevelGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SybevelBlockGUIMenu>> SYBEVEL_BLOCK_GUI = REGISTRY
			.register("sybevel_block_gui", () -> IMenuTypeExtension.create(SybevelBlockGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SybevelPinMngGUIMenu>> SYBEVEL_PIN_MNG_GUI = REGISTRY
			.register("sybevel_pin_mng_gui", () -> IMenuTypeExtension.create(SybevelPinMngGUIMenu::new));
}
