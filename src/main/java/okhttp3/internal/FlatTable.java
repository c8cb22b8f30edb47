/*
 * Reads a table from a little-endian ByteBuffer. The int stored at the buffer's position gives the
 * root table's location; the table holds an int field at slot 4 and a vector of table offsets at
 * slot 6.
 */
package okhttp3.internal;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FlatTable extends BufferTable {
    public static FlatTable getRootAs(ByteBuffer c) {
        return initRoot(c, new FlatTable());
    }

    public static FlatTable initRoot(ByteBuffer c, FlatTable t) {
        c.order(ByteOrder.LITTLE_ENDIAN);
        // The table starts at the buffer position plus the int stored there, so position 0 holding
        // 12 puts the table at 12; the byte order is changed on the caller's own buffer.
        return t.reset(c.getInt(c.position()) + c.position(), c);
    }

    public FlatTable reset(int i, ByteBuffer c) {
        setPosition(i, c);
        return this;
    }

    public void setPosition(int i, ByteBuffer c) {
        initTable(i, c);
    }

    public TableEntry getVectorElement(TableEntry obj, int j) {
        int o = offset(6);
        // Each vector element is a 4-byte offset, so element j is at the vector start plus j*4 and
        // is followed indirectly; an absent field gives null here and 0 from getCount and
        // getValue.
        return o != 0 ? obj.assign(indirect(vector(o) + j * 4), this.buffer) : null;
    }

    public int getCount() {
        int o = offset(6);
        return o != 0 ? vectorLength(o) : 0;
    }

    public int getValue() {
        int o = offset(4);
        return o != 0 ? this.buffer.getInt(o + this.position) : 0;
    }
}
