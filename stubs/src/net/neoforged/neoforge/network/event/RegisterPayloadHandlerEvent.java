// Stand-in of NeoForge's RegisterPayloadHandlerEvent.
package net.neoforged.neoforge.network.event;

import net.neoforged.bus.api.*;
import net.neoforged.neoforge.network.registration.*;

public class RegisterPayloadHandlerEvent extends Event {
	public IPayloadRegistrar registrar(String namespace) {
		// The namespace is ignored here, unlike NeoForge, whose registrar is bound to it.
		return new IPayloadRegistrar();
	}
}
