/*
 * Does arithmetic in a Galois field built from a primitive polynomial. The constructor fills the
 * exponent and logarithm tables once, and multiply and log answer from those tables instead of
 * doing polynomial arithmetic.
 */
package galois;

/**
 * 伽罗华域 GF(size)：由本原多项式生成，乘法与对数经指数表和对数表完成
 */
final class GenericGF {

    private final int[] expTable;
    private final int[] logTable;
    private final GenericGFPoly zero;
    private final int size;

    /**
     * @param primitive 本原多项式（二进制系数）
     * @param size 域的大小
     */
    GenericGF(int primitive, int size) {
        this.size = size;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            // Doubling multiplies by the generator; once x reaches size, the XOR with the
            // polynomial and the mask bring it back into range.
            x *= 2;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // logTable[0] is never set, because 0 is not a power of the generator; log rejects 0 for
        // that reason.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GenericGFPoly(this, new int[]{0});
    }

    GenericGFPoly getZero() {
        return zero;
    }

    /**
     * 加法与减法在GF(2^n)中相同，都是异或
     */
    static int addOrSubtract(int a, int b) {
        return a ^ b;
    }

    int log(int a) {
        if (a == 0) {
            throw new IllegalArgumentException();
        }
        return logTable[a];
    }

    int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Adds the two logs mod size - 1; for example, with size 16, logs 10 and 9 give index 19 %
        // 15 = 4.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
}
