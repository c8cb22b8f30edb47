/*
 * Holds int constants and int arrays as public static fields with no methods, so callers read the
 * values directly. The scalar constants lie between 0 and 66, and many share a value. They form
 * several ascending runs that restart at 0, so a value identifies a field only together with its
 * name. Every array is non-empty and lists its values in strictly ascending order. The array
 * values fall in two bands: below 16845000 and above 2130968000.
 */
package okhttp3.internal;

/**
 * Every scalar field is a static final int set from a literal, so javac copies its value into the
 * classes that use it; a changed value here reaches those classes only after they are recompiled.
 */
public final class Attributes {
    /**
     * A0 through L0 climb by one from 29, except that J0 jumps from 37 to 39, so no name in this
     * run holds 38.
     */
    public static final int A0 = 29;
    /**
     * A1 and A2 are both 0, as are E1 and E2; two fields with equal values cannot both be case
     * labels in one switch statement, which Java rejects at compile time.
     */
    public static final int A1 = 0;
    public static final int A2 = 0;
    public static final int A3 = 30;
    public static final int A4 = 19;
    public static final int A5 = 28;
    /**
     * The single uppercase letters count up by one from B = 0 to V = 20, for example M = 11; X, Y
     * and Z then restart at 0, 1 and 2.
     */
    public static final int B = 0;
    public static final int B0 = 30;
    public static final int B1 = 1;
    public static final int B2 = 1;
    public static final int B3 = 31;
    public static final int B4 = 20;
    public static final int B5 = 29;
    public static final int C = 1;
    public static final int C0 = 31;
    public static final int C1 = 2;
    public static final int C2 = 2;
    public static final int C3 = 32;
    public static final int C4 = 21;
    public static final int C5 = 30;
    public static final int D = 2;
    public static final int D0 = 32;
    public static final int D3 = 33;
    public static final int D4 = 22;
    public static final int D5 = 31;
    public static final int E = 3;
    public static final int E0 = 33;
    public static final int E1 = 0;
    public static final int E2 = 0;
    public static final int E4 = 23;
    public static final int E5 = 32;
    public static final int F = 4;
    public static final int F0 = 34;
    public static final int F1 = 1;
    public static final int F2 = 1;
    public static final int F3 = 0;
    public static final int F4 = 24;
    public static final int F5 = 33;
    public static final int G = 5;
    public static final int G0 = 35;
    public static final int G1 = 2;
    public static final int G4 = 25;
    public static final int G5 = 34;
    public static final int H = 6;
    public static final int H0 = 36;
    public static final int H2 = 0;
    public static final int H3 = 0;
    public static final int H5 = 35;
    public static final int I = 7;
    public static final int I0 = 37;
    public static final int I1 = 0;
    public static final int I2 = 1;
    public static final int I4 = 0;
    public static final int I5 = 36;
    public static final int J = 8;
    public static final int J0 = 39;
    public static final int J1 = 1;
    public static final int J3 = 0;
    public static final int J4 = 1;
    public static final int J5 = 37;
    public static final int K = 9;
    public static final int K0 = 40;
    public static final int K1 = 2;
    public static final int K2 = 0;
    public static final int K4 = 2;
    public static final int K5 = 38;
    public static final int L = 10;
    public static final int L0 = 41;
    public static final int L1 = 3;
    public static final int L2 = 1;
    public static final int L3 = 0;
    public static final int L4 = 3;
    public static final int L5 = 39;
    public static final int M = 11;
    public static final int M1 = 4;
    public static final int M2 = 2;
    public static final int M3 = 1;
    public static final int M4 = 4;
    public static final int M5 = 40;
    /**
     * N0 restarts the digit-0 names at 0 and counts up to T0 = 6; V0 and W0, and then Y0 and Z0,
     * each restart at 0 and 1.
     */
    public static final int N = 12;
    public static final int N0 = 0;
    public static final int N1 = 5;
    public static final int N3 = 2;
    public static final int N4 = 5;
    public static final int N5 = 41;
    public static final int O = 13;
    public static final int O0 = 1;
    public static final int O1 = 6;
    public static final int O2 = 0;
    public static final int O3 = 3;
    public static final int O4 = 6;
    public static final int O5 = 42;
    public static final int P = 14;
    public static final int P0 = 2;
    public static final int P1 = 7;
    public static final int P2 = 1;
    public static final int P3 = 4;
    public static final int P4 = 7;
    public static final int P5 = 43;
    public static final int Q = 15;
    public static final int Q0 = 3;
    public static final int Q1 = 8;
    public static final int Q2 = 2;
    public static final int Q3 = 5;
    public static final int Q4 = 8;
    public static final int Q5 = 44;
    public static final int R = 16;
    public static final int R0 = 4;
    public static final int R1 = 9;
    public static final int R3 = 6;
    public static final int R4 = 9;
    public static final int R5 = 45;
    public static final int S = 17;
    public static final int S0 = 5;
    public static final int S1 = 10;
    public static final int S2 = 0;
    public static final int S3 = 7;
    public static final int S4 = 10;
    public static final int S5 = 46;
    public static final int T = 18;
    public static final int T0 = 6;
    public static final int T1 = 11;
    public static final int T2 = 1;
    public static final int T3 = 8;
    /**
     * T4 and U4 step by two (S4 = 10, T4 = 12, U4 = 14), while the neighbouring digit-4 names step
     * by one.
     */
    public static final int T4 = 12;
    public static final int T5 = 47;
    public static final int U = 19;
    public static final int U1 = 12;
    public static final int U2 = 2;
    public static final int U3 = 9;
    public static final int U4 = 14;
    public static final int U5 = 48;
    public static final int V = 20;
    public static final int V0 = 0;
    public static final int V1 = 13;
    public static final int V2 = 3;
    public static final int V5 = 49;
    public static final int W0 = 1;
    public static final int W1 = 14;
    public static final int W2 = 4;
    public static final int W3 = 0;
    public static final int W4 = 0;
    public static final int W5 = 50;
    public static final int X = 0;
    public static final int X1 = 15;
    public static final int X3 = 1;
    public static final int X5 = 51;
    public static final int Y = 1;
    public static final int Y0 = 0;
    public static final int Y1 = 16;
    public static final int Y2 = 0;
    public static final int Y3 = 2;
    public static final int Y4 = 0;
    public static final int Y5 = 52;
    public static final int Z = 2;
    public static final int Z0 = 1;
    /**
     * Z1 jumps from Y1 = 16 to 19, so no name in this run holds 17 or 18.
     */
    public static final int Z1 = 19;
    public static final int Z2 = 1;
    public static final int Z3 = 3;
    public static final int Z4 = 1;
    public static final int Z5 = 53;
    /**
     * a0 = 3 starts a run that climbs by one through z0 = 28 and carries on at A0 = 29.
     */
    public static final int a0 = 3;
    public static final int a1 = 2;
    public static final int a2 = 20;
    public static final int a3 = 2;
    public static final int a4 = 4;
    /**
     * a5 = 2 climbs by one through z5 = 27, carries on from A5 = 28 to Z5 = 53, and then continues
     * with a6 = 54.
     */
    public static final int a5 = 2;
    public static final int a6 = 54;
    public static final int b = 0;
    public static final int b0 = 4;
    public static final int b3 = 3;
    public static final int b4 = 5;
    public static final int b5 = 3;
    public static final int b6 = 55;
    public static final int c = 1;
    public static final int c0 = 5;
    public static final int c1 = 0;
    public static final int c2 = 0;
    public static final int c3 = 4;
    public static final int c4 = 6;
    public static final int c5 = 4;
    public static final int c6 = 56;
    public static final int d = 2;
    public static final int d0 = 6;
    public static final int d1 = 1;
    public static final int d2 = 1;
    public static final int d3 = 5;
    public static final int d4 = 7;
    public static final int d5 = 5;
    /**
     * d6 is 59 after c6 = 56, so 57 and 58 are skipped; e6 through k6 continue from 60 to 66.
     */
    public static final int d6 = 59;
    public static final int e = 3;
    public static final int e0 = 7;
    public static final int e2 = 2;
    public static final int e3 = 6;
    public static final int e5 = 6;
    public static final int e6 = 60;
    public static final int f = 4;
    public static final int f0 = 8;
    public static final int f1 = 0;
    public static final int f3 = 7;
    public static final int f4 = 0;
    public static final int f5 = 7;
    public static final int f6 = 61;
    public static final int g = 5;
    public static final int g0 = 9;
    public static final int g1 = 1;
    public static final int g2 = 1;
    public static final int g3 = 8;
    public static final int g5 = 8;
    public static final int g6 = 62;
    public static final int h = 6;
    public static final int h0 = 10;
    public static final int h1 = 2;
    public static final int h2 = 2;
    public static final int h3 = 9;
    public static final int h4 = 0;
    public static final int h5 = 9;
    public static final int h6 = 63;
    public static final int i = 7;
    public static final int i0 = 11;
    public static final int i1 = 3;
    public static final int i2 = 3;
    public static final int i3 = 10;
    public static final int i4 = 1;
    public static final int i5 = 10;
    public static final int i6 = 64;
    public static final int j0 = 12;
    public static final int j1 = 4;
    public static final int j2 = 4;
    public static final int j3 = 11;
    public static final int j4 = 2;
    public static final int j5 = 11;
    public static final int j6 = 65;
    public static final int k = 0;
    public static final int k0 = 13;
    public static final int k1 = 5;
    public static final int k2 = 6;
    public static final int k3 = 12;
    public static final int k4 = 3;
    public static final int k5 = 12;
    public static final int k6 = 66;
    public static final int l = 1;
    public static final int l0 = 14;
    public static final int l1 = 6;
    public static final int l2 = 7;
    public static final int l3 = 13;
    public static final int l4 = 4;
    public static final int l5 = 13;
    public static final int m = 2;
    public static final int m0 = 15;
    public static final int m1 = 7;
    public static final int m2 = 8;
    public static final int m3 = 14;
    public static final int m4 = 5;
    public static final int m5 = 14;
    /**
     * m6, n6 and o6 restart at 0, 1 and 2 instead of continuing from k6 = 66.
     */
    public static final int m6 = 0;
    public static final int n0 = 16;
    public static final int n1 = 8;
    public static final int n2 = 9;
    public static final int n3 = 15;
    public static final int n4 = 6;
    public static final int n5 = 15;
    public static final int n6 = 1;
    public static final int o = 0;
    public static final int o0 = 17;
    public static final int o1 = 9;
    public static final int o3 = 16;
    public static final int o4 = 7;
    public static final int o5 = 16;
    public static final int o6 = 2;
    public static final int p = 1;
    public static final int p0 = 18;
    public static final int p1 = 10;
    public static final int p2 = 0;
    public static final int p3 = 17;
    public static final int p4 = 8;
    public static final int p5 = 17;
    public static final int q = 2;
    public static final int q0 = 19;
    public static final int q1 = 11;
    public static final int q2 = 1;
    public static final int q3 = 18;
    public static final int q4 = 9;
    public static final int q5 = 18;
    public static final int r = 3;
    public static final int r0 = 20;
    public static final int r1 = 12;
    public static final int r2 = 2;
    public static final int r3 = 19;
    public static final int r4 = 10;
    public static final int r5 = 19;
    public static final int s = 4;
    public static final int s0 = 21;
    public static final int s1 = 15;
    public static final int s2 = 3;
    public static final int s3 = 20;
    public static final int s4 = 11;
    public static final int s5 = 20;
    public static final int t = 5;
    public static final int t0 = 22;
    public static final int t1 = 16;
    public static final int t2 = 4;
    public static final int t3 = 21;
    public static final int t4 = 12;
    public static final int t5 = 21;
    public static final int u = 6;
    public static final int u0 = 23;
    public static final int u2 = 5;
    public static final int u3 = 22;
    public static final int u4 = 13;
    public static final int u5 = 22;
    public static final int v = 7;
    public static final int v0 = 24;
    public static final int v1 = 0;
    public static final int v2 = 6;
    public static final int v3 = 23;
    public static final int v4 = 14;
    public static final int v5 = 23;
    public static final int w = 8;
    public static final int w0 = 25;
    public static final int w2 = 7;
    public static final int w3 = 24;
    public static final int w4 = 15;
    public static final int w5 = 24;
    public static final int x = 9;
    public static final int x0 = 26;
    public static final int x1 = 0;
    public static final int x2 = 8;
    public static final int x3 = 25;
    public static final int x4 = 16;
    public static final int x5 = 25;
    public static final int y = 10;
    public static final int y0 = 27;
    public static final int y1 = 1;
    public static final int y2 = 9;
    public static final int y3 = 26;
    public static final int y4 = 17;
    public static final int y5 = 26;
    public static final int z = 11;
    public static final int z0 = 28;
    public static final int z3 = 29;
    public static final int z4 = 18;
    public static final int z5 = 27;
    /**
     * Each array is sorted in strictly ascending order, so no value repeats within one array and
     * java.util.Arrays.binarySearch can locate a value in any of them; adding a value out of order
     * would break that property.
     */
    public static final int[] a = {16842964, 16843919, 16844096, 2130968955, 2130968984, 2130969236, 2130969237, 2130969553};
    public static final int[] j = {2130969232, 2130969233, 2130969234};
    public static final int[] n = {2130968649, 2130968659, 2130968660, 2130968662, 2130968663, 2130968664, 2130969082, 2130969083, 2130969305, 2130969402, 2130969743, 2130969744};
    /**
     * A has 22 entries, so its valid indices run from 0 to 21.
     */
    public static final int[] A = {16843039, 16843040, 16843840, 2130968657, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968677, 2130968678, 2130968679, 2130969062, 2130969262, 2130969263, 2130969264, 2130969416, 2130969418, 2130969419, 2130969422, 2130969502, 2130969505};
    /**
     * W has 42 entries, with indices 0 to 41; its first seven values come from the lower band.
     */
    public static final int[] W = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968730, 2130968731, 2130968735, 2130968736, 2130968738, 2130968739, 2130968740, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968753, 2130968754, 2130968755, 2130968757, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968973, 2130969073, 2130969086, 2130969091, 2130969481, 2130969502, 2130969505, 2130969516, 2130969662, 2130969672};
    public static final int[] M0 = {2130968729, 2130968749, 2130968750, 2130968751, 2130969500, 2130969525, 2130969527};
    public static final int[] U0 = {2130968762, 2130968765};
    public static final int[] X0 = {2130968763, 2130969293, 2130969501};
    public static final int[] b1 = {2130968669, 2130968670};
    public static final int[] e1 = {16842766, 2130968657, 2130968658, 2130968680, 2130968955, 2130968973, 2130969006, 2130969007, 2130969073, 2130969084, 2130969307, 2130969462, 2130969481, 2130969502, 2130969505, 2130969516, 2130969738};
    /**
     * u1 holds only the first value of b1.
     */
    public static final int[] u1 = {2130968669};
    public static final int[] w1 = {2130969134, 2130969240};
    public static final int[] z1 = {16843017, 16843264, 2130969058};
    public static final int[] D1 = {16843296, 2130969522, 2130969523};
    public static final int[] H1 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968657, 2130968658, 2130968860, 2130968955, 2130969085, 2130969087, 2130969088, 2130969089, 2130969092, 2130969093, 2130969481, 2130969502, 2130969505, 2130969555, 2130969556};
    public static final int[] b2 = {2130968728, 2130969500, 2130969527};
    public static final int[] f2 = {16843277, 2130968885, 2130968886, 2130968887, 2130968888, 2130969401, 2130969469, 2130969778, 2130969779, 2130969780};
    public static final int[] o2 = {16843191, 16843192, 16843193, 16843194, 2130969115, 2130969127, 2130969128, 2130969135, 2130969136, 2130969140};
    public static final int[] z2 = {2130968711, 2130968721, 2130969740};
    /**
     * D2 is z2 without its middle value.
     */
    public static final int[] D2 = {2130968711, 2130969740};
    /**
     * G2's two values also appear together in A, W, e1, H1, X2 and X4.
     */
    public static final int[] G2 = {2130969502, 2130969505};
    public static final int[] J2 = {16843958, 16844159, 2130969239};
    /**
     * N2 differs from J2 only in its first value.
     */
    public static final int[] N2 = {16842804, 16844159, 2130969239};
    public static final int[] R2 = {2130969258, 2130969260, 2130969394, 2130969564, 2130969694};
    public static final int[] X2 = {16842931, 16842964, 16842973, 16843039, 2130968683, 2130968925, 2130968926, 2130968944, 2130968955, 2130969066, 2130969114, 2130969116, 2130969118, 2130969119, 2130969120, 2130969121, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969137, 2130969140, 2130969141, 2130969342, 2130969502, 2130969505, 2130969558, 2130969559, 2130969560, 2130969561, 2130969715};
    public static final int[] E3 = {2130969293};
    public static final int[] G3 = {2130969108};
    public static final int[] I3 = {2130968676};
    /**
     * K3's ten values are consecutive except for one gap, where 2130968860 is absent; that value
     * appears in H1.
     */
    public static final int[] K3 = {2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865};
    public static final int[] V3 = {16843039, 2130968610, 2130968632, 2130968654, 2130968657, 2130968658, 2130968955, 2130969303};
    public static final int[] e4 = {2130969740};
    /**
     * g4 holds 26 values, all from the upper band.
     */
    public static final int[] g4 = {2130969583, 2130969585, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969612, 2130969614, 2130969616, 2130969617};
    public static final int[] H4 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969046, 2130969055, 2130969622, 2130969671};
    public static final int[] V4 = {2130969666};
    /**
     * X4 has 67 entries, with indices 0 to 66, which makes it the longest array here.
     */
    public static final int[] X4 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968985, 2130969068, 2130969069, 2130969070, 2130969071, 2130969076, 2130969077, 2130969078, 2130969079, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969440, 2130969441, 2130969442, 2130969458, 2130969459, 2130969460, 2130969502, 2130969505, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969568, 2130969569, 2130969570};
    public static final int[] l6 = {16842804, 2130968971, 2130968972};
}
