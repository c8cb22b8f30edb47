// Stand-in for the emoji2 piece: a FlatBuffers table entry read from a vector.
package okhttp3.internal;

import java.nio.ByteBuffer;

public class TableEntry extends BufferTable {
    public TableEntry assign(int position, ByteBuffer buffer) {
        initTable(position, buffer);
        return this;
    }
}
