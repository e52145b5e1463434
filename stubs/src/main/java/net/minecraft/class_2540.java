// Stand-in for Minecraft 1.21.1 PacketByteBuf: bytes written and read back in order, ints as var-ints.
package net.minecraft;

import java.io.ByteArrayOutputStream;

public class class_2540 {
	private final ByteArrayOutputStream written = new ByteArrayOutputStream();
	private byte[] readable;
	private int readIndex;

	public void writeVarInt(int value) {
		while ((value & -128) != 0) {
			written.write(value & 127 | 128);
			value >>>= 7;
		}
		written.write(value);
	}

	public int readVarInt() {
		// Later writes go unread, unlike vanilla.
		if (readable == null) readable = written.toByteArray();
		int value = 0;
		int shift = 0;
		byte b;
		do {
			b = readable[readIndex++];
			value |= (b & 127) << shift;
			shift += 7;
		} while ((b & 128) != 0);
		return value;
	}
}
