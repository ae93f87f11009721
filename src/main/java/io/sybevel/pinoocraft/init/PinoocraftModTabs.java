/*
 * Builds the mod's single creative tab, which shows the buzzer block as its icon and lists the
 * mod's blocks and items in a fixed order.
 */
package io.sybevel.pinoocraft.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PinoocraftModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "pinoocraft");
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SYBEVEL_CRAFT = REGISTRY.register("sybevel_craft",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.pinoocraft.sybevel_craft")).icon(() -> new ItemStack(PinoocraftModBlocks.SYBEVEL_BUZZER.get())).displayItems((parameters, tabData) -> {
				// Blocks are added through asItem(), which returns the block items from
				// PinoocraftModItems.
				tabData.accept(PinoocraftModBlocks.SYBEVEL_BUZZER.get().asItem());
				tabData.accept(PinoocraftModBlocks.SYBEVEL_IN.get().asItem());
				tabData.accept(PinoocraftModBlocks.SYBEVEL_OUT.get().asItem());
				tabData.accept(PinoocraftModItems.SYBEVEL_15.get());
				tabData.accept(PinoocraftModItems.SYBEVEL_610.get());
				tabData.accept(PinoocraftModItems.SYBEVEL_KART.get());
				tabData.accept(PinoocraftModItems.SYBEVEL_BOT_SPAWN_EGG.get());
				tabData.accept(PinoocraftModItems.SYBEVEL_BOT_GOVDE.get());
				// Each of the nine items gets its own accept call, so a new item needs an added
				// line here to appear in the tab.
				tabData.accept(PinoocraftModItems.SYBEVEL_MESAFE_SENSORU.get());
			}).build());
}
