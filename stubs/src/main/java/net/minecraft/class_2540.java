package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;

// Stand-in for Minecraft 1.20.1's FriendlyByteBuf, not rebuilt: var-ints and bytes over netty's
// ByteBuf.
public class class_2540 {
    private final ByteBuf source;

    public class_2540(ByteBuf source) {
        this.source = source;
    }

    // Seven bits a byte, low bits first; the high bit says another byte follows.
    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift > 28) {
                throw new IllegalStateException("VarInt too big");
            }
            byte next = source.readByte();
            value |= (next & 0x7F) << shift;
            if ((next & 0x80) == 0) {
                return value;
            }
        }
    }

    public ByteBuf writeByte(int value) {
        return source.writeByte(value);
    }

    public byte readByte() {
        return source.readByte();
    }

    /** Host: the unread bytes in hex. */
    @Override
    public String toString() {
        // Dumps the unread bytes here, whereas Minecraft's buffer hands toString to the wrapped
        // ByteBuf, which describes the buffer without its bytes.
        return ByteBufUtil.hexDump(source);
    }
}
