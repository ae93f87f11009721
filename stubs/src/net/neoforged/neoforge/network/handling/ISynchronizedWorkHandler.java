// Stand-in of NeoForge's ISynchronizedWorkHandler.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.*;

public interface ISynchronizedWorkHandler {
	CompletableFuture<Void> submitAsync(Runnable task);
}
