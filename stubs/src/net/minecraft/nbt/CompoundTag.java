// Stand-in of Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

/**
 * Java-serializable, where Minecraft's tags are written in the NBT binary format.
 */
public class CompoundTag implements Serializable {
	private final HashMap<String, Object> tags = new HashMap<>();

	public void putString(String key, String value) {
		tags.put(key, value);
	}

	public String getString(String key) {
		return tags.get(key) instanceof String value ? value : "";
	}

	public void putDouble(String key, double value) {
		tags.put(key, value);
	}

	public double getDouble(String key) {
		return tags.get(key) instanceof Double value ? value : 0;
	}

	public void putBoolean(String key, boolean value) {
		tags.put(key, value);
	}

	public boolean getBoolean(String key) {
		return tags.get(key) instanceof Boolean value && value;
	}

	public void put(String key, CompoundTag value) {
		tags.put(key, value);
	}

	public CompoundTag getCompound(String key) {
		return tags.get(key) instanceof CompoundTag value ? value : new CompoundTag();
	}

	public Set<String> getAllKeys() {
		return tags.keySet();
	}
}
