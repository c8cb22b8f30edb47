/*
 * Holds integer attribute ids grouped into arrays, plus small int constants that are positions
 * within such arrays. Nothing here computes anything: the values are compile-time constants and
 * the arrays are filled at class initialization. Anyone changing an array must keep every index
 * that points into it in step, since an index only means something relative to the array it was
 * made for.
 */
package okhttp3.internal;

public final class StyleableIndices {
    /**
     * Many indices share a value; for example attrA, attrB0, attrG, attrL and attrU0 are all 3. A
     * shared value says nothing about a shared attribute, because each index counts from the start
     * of its own array.
     */
    public static final int attrA = 3;
    public static final int attrA0 = 2;
    public static final int attrB = 4;
    public static final int attrB0 = 3;
    public static final int attrC0 = 4;
    public static final int attrD = 0;
    public static final int attrD0 = 5;
    public static final int attrE = 1;
    public static final int attrE0 = 6;
    public static final int attrF = 2;
    public static final int attrG = 3;
    public static final int attrG0 = 0;
    public static final int attrH0 = 1;
    public static final int attrI = 0;
    public static final int attrI0 = 2;
    public static final int attrJ = 1;
    public static final int attrJ0 = 3;
    public static final int attrK = 2;
    public static final int attrK0 = 4;
    public static final int attrL = 3;
    public static final int attrL0 = 5;
    public static final int attrM = 4;
    public static final int attrM0 = 6;
    public static final int attrN = 5;
    public static final int attrN0 = 7;
    public static final int attrO = 6;
    public static final int attrO0 = 8;
    public static final int attrP = 7;
    public static final int attrP0 = 9;
    public static final int attrQ = 8;
    public static final int attrR = 9;
    public static final int attrR0 = 0;
    public static final int attrS = 10;
    public static final int attrS0 = 1;
    public static final int attrT = 11;
    public static final int attrT0 = 2;
    public static final int attrU = 12;
    public static final int attrU0 = 3;
    public static final int attrV = 13;
    public static final int attrV0 = 4;
    public static final int attrW = 14;
    public static final int attrW0 = 5;
    public static final int attrX = 15;
    public static final int attrX0 = 6;
    public static final int attrY = 16;
    public static final int attrY0 = 7;
    public static final int attrZ = 17;
    public static final int attrZ0 = 8;
    /**
     * From here the indices climb past 17, so they can only address the longer arrays; an index of
     * 18 needs an array with at least 19 entries.
     */
    public static final int attrLowerA0 = 18;
    public static final int attrLowerA1 = 9;
    public static final int attrLowerB = 0;
    public static final int attrLowerB0 = 19;
    public static final int attrLowerC = 1;
    public static final int attrLowerC0 = 20;
    public static final int attrLowerD = 2;
    public static final int attrLowerD0 = 21;
    public static final int attrLowerE = 3;
    public static final int attrLowerE0 = 22;
    public static final int attrLowerF = 4;
    public static final int attrLowerF0 = 23;
    public static final int attrLowerG = 5;
    public static final int attrLowerG0 = 24;
    public static final int attrLowerH0 = 25;
    public static final int attrLowerI = 0;
    public static final int attrLowerI0 = 26;
    public static final int attrLowerJ = 1;
    public static final int attrLowerJ0 = 27;
    public static final int attrLowerK = 2;
    public static final int attrLowerK0 = 28;
    public static final int attrLowerL = 3;
    public static final int attrLowerL0 = 29;
    public static final int attrLowerM = 4;
    public static final int attrLowerM0 = 30;
    public static final int attrLowerN = 5;
    public static final int attrLowerN0 = 31;
    public static final int attrLowerO = 6;
    public static final int attrLowerO0 = 32;
    public static final int attrLowerP = 7;
    public static final int attrLowerP0 = 33;
    public static final int attrLowerQ = 8;
    public static final int attrLowerQ0 = 34;
    public static final int attrLowerR = 9;
    /**
     * 35 is the largest index declared; attrGroupH, with 36 entries, is the only array long enough
     * for it, and 35 is its last position.
     */
    public static final int attrLowerR0 = 35;
    public static final int attrLowerS = 10;
    public static final int attrLowerT = 11;
    public static final int attrLowerT0 = 1;
    public static final int attrLowerU0 = 2;
    public static final int attrLowerV = 0;
    public static final int attrLowerW0 = 2;
    public static final int attrLowerX = 0;
    public static final int attrLowerX0 = 3;
    public static final int attrLowerY = 1;
    public static final int attrLowerZ = 2;
    public static final int attrLowerZ0 = 1;

    /**
     * Each array lists its ids in ascending order, so keep that order when adding an entry and
     * shift any index constant whose position moves. The six ids here all reappear in attrGroupF0,
     * at positions 0, 1, 2, 5, 6 and 7.
     */
    public static final int[] attrGroupA = { 16843247, 16843248, 16843249, 2130968906, 2130969573, 2130969574 };

    public static final int[] attrGroupLowerH = { 16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968898, 2130968899, 2130968900, 2130968904, 2130969398, 2130969448 };

    /**
     * This array has a single entry, so only index 0 is valid; its id is also the last element of
     * attrGroupLowerW.
     */
    public static final int[] attrGroupLowerU = { 2130969741 };

    public static final int[] attrGroupLowerW = { 16842930, 16843256, 2130968974, 2130968975, 2130969741 };

    /**
     * These are the same four ids as the first four of attrGroupLowerW, so an index from 0 to 3
     * finds the same attribute in either array.
     */
    public static final int[] attrGroupC = { 16842930, 16843256, 2130968974, 2130968975 };

    public static final int[] attrGroupH = { 16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968624, 2130968626, 2130968892, 2130968895, 2130968962, 2130968964, 2130969059, 2130969085, 2130969090, 2130969112, 2130969143, 2130969153, 2130969410, 2130969438, 2130969497, 2130969508, 2130969526, 2130969572, 2130969693, 2130969754 };

    public static final int[] attrGroupS0 = { 16843239, 2130969107, 2130969411 };

    public static final int[] attrGroupV0 = { 16843039, 16843040, 2130969306, 2130969311 };

    public static final int[] attrGroupY0 = { 16842994, 16843062, 2130968616, 2130969346, 2130969494, 2130969518, 2130969737 };

    /**
     * attrGroupF0 and attrGroupQ0 hold identical ids in identical order, but they are separate
     * arrays, so an edit to one does not change the other.
     */
    public static final int[] attrGroupF0 = { 16843247, 16843248, 16843249, 16843627, 16843628, 2130968906, 2130969573, 2130969574, 2130969581, 2130969582 };

    public static final int[] attrGroupQ0 = { 16843247, 16843248, 16843249, 16843627, 16843628, 2130968906, 2130969573, 2130969574, 2130969581, 2130969582 };
}
