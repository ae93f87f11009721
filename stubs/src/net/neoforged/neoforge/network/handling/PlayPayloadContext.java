// Stand-in of NeoForge's PlayPayloadContext.
package net.neoforged.neoforge.network.handling;

import java.util.*;

import net.minecraft.network.protocol.*;
import net.minecraft.world.entity.player.*;

public record PlayPayloadContext(PacketFlow flow, Optional<Player> player, ISynchronizedWorkHandler workHandler, IPacketHandler packetHandler) {
}
