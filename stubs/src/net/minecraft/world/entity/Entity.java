// Stand-in of Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.attachment.*;
import net.neoforged.neoforge.common.util.*;
import net.neoforged.neoforge.registries.*;

public abstract class Entity {
	private final EntityType<?> type;
	private final Level level;
	private double x, y, z;
	private final Map<AttachmentType<?>, Object> attachments = new ConcurrentHashMap<>();

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType<?> getType() {
		return type;
	}

	public Level level() {
		return level;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(x, y, z);
	}

	/**
	 * Always gives NORTH in this stub, whereas Minecraft derives the facing from the entity's yaw.
	 */
	public Direction getDirection() {
		return Direction.NORTH;
	}

	public InteractionResult interact(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(AttachmentType<T> type) {
		return (T) attachments.computeIfAbsent(type, t -> type.create());
	}

	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return getData(type.get());
	}

	public <T> void setData(Supplier<AttachmentType<T>> type, T data) {
		attachments.put(type.get(), data);
	}

	public CompoundTag serializeAttachments() {
		CompoundTag tag = new CompoundTag();
		Registry<AttachmentType<?>> types = Registry.of(NeoForgeRegistries.Keys.ATTACHMENT_TYPES);
		attachments.forEach((type, data) -> {
			if (data instanceof INBTSerializable<?> serializable && serializable.serializeNBT() instanceof CompoundTag nbt)
				tag.put(types.getKey(type).toString(), nbt);
		});
		return tag;
	}

	@SuppressWarnings("unchecked")
	public void deserializeAttachments(CompoundTag tag) {
		for (String key : tag.getAllKeys()) {
			AttachmentType<?> type = Registry.of(NeoForgeRegistries.Keys.ATTACHMENT_TYPES).get(new ResourceLocation(key));
			if (getData(type) instanceof INBTSerializable<?> data)
				((INBTSerializable<CompoundTag>) data).deserializeNBT(tag.getCompound(key));
		}
	}
}
