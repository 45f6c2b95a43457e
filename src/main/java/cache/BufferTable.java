/*
 * Reads a table stored in a byte buffer, where each table position holds a signed back-offset to a
 * vtable of 16-bit field offsets. init must run before getFieldOffset.
 */
package cache;

import java.nio.ByteBuffer;

import support.LazySingleton;

public class BufferTable {
    public ByteBuffer buffer;
    public int tableOffset;
    public int vtableOffset;
    public int vtableSize;

    public BufferTable() {
        if (LazySingleton.instance == null) {
            LazySingleton.instance = new LazySingleton();
        }
    }

    public final int getFieldOffset(int fieldIdx) {
        // fieldIdx is a byte offset into the vtable, not an index. With vtableSize 8, fieldIdx 6
        // reads the short at vtableOffset+6, and fieldIdx 8 returns 0.
        return fieldIdx < this.vtableSize ? this.buffer.getShort(this.vtableOffset + fieldIdx) : 0;
    }

    // Points this table at the given position; a null buffer resets all offsets.
    public final void init(int tableOffset, ByteBuffer byteBuffer) {
        int size;
        this.buffer = byteBuffer;
        if (byteBuffer != null) {
            this.tableOffset = tableOffset;
            // The stored int is subtracted, so a positive value places the vtable before the
            // table. A table at 100 holding 12 gives a vtable at 88.
            int vtable = tableOffset - byteBuffer.getInt(tableOffset);
            this.vtableOffset = vtable;
            // The vtable's first short is its size in bytes, which bounds later lookups.
            size = this.buffer.getShort(vtable);
        } else {
            this.tableOffset = 0;
            this.vtableOffset = 0;
            size = 0;
        }
        this.vtableSize = size;
    }
}
