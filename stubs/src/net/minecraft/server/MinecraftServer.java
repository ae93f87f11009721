// Stand-in of Minecraft's MinecraftServer.
package net.minecraft.server;

public class MinecraftServer {
	public synchronized void execute(Runnable task) {
		// Runs the task at once, where Minecraft may queue it for the server thread.
		task.run();
	}
}
