package com.sylatra.mcinfinity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.sylatra.mcinfinity.network.InventoryWindowPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.impl.Launch;

import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void launcherRunsBothEntrypointsAndTheClientCanSendThePayload() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is captured so the lines the entrypoints print during launch can be
		// checked.
		System.setOut(new PrintStream(printed, true));
		try {
			Launch.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String log = printed.toString();
		assertTrue(log.indexOf("main entrypoint ran: com.sylatra.mcinfinity.MCInfinity") >= 0, log);
		// The main entrypoint must print before the client one.
		assertTrue(log.indexOf("main entrypoint ran") < log.indexOf("client entrypoint ran: com.sylatra.mcinfinity.MCInfinityClient"), log);
		// Checks that the payload ID can be sent once launch has finished.
		assertTrue(ClientPlayNetworking.canSend(InventoryWindowPayload.ID));
	}
}
