// Stand-in for the emoji2 piece: the FlatBuffers table reader that FlatTable extends.
package okhttp3.internal;

import java.nio.ByteBuffer;

public class BufferTable {
    protected int position;
    protected ByteBuffer buffer;
    private int vtableStart;
    private int vtableSize;

    protected void initTable(int position, ByteBuffer buffer) {
        this.buffer = buffer;
        this.position = position;
        this.vtableStart = position - buffer.getInt(position);
        this.vtableSize = buffer.getShort(vtableStart);
    }

    /** Offset of a field from the table start, or 0 when the field is absent. */
    protected int offset(int vtableOffset) {
        return vtableOffset < vtableSize ? buffer.getShort(vtableStart + vtableOffset) : 0;
    }

    protected int indirect(int offset) {
        return offset + buffer.getInt(offset);
    }

    /** Start of the vector data whose field offset is given. */
    protected int vector(int offset) {
        int at = offset + position;
        return at + buffer.getInt(at) + 4;
    }

    protected int vectorLength(int offset) {
        int at = offset + position;
        return buffer.getInt(at + buffer.getInt(at));
    }
}
