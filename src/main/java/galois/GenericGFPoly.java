/*
 * Polynomial arithmetic over a GenericGF field, with coefficients held highest degree first and
 * leading zeros stripped, so element 0 is non-zero except in the zero polynomial {0}. Each
 * operation builds a new coefficient array and passes it back through the constructor, which
 * restores that invariant; no method writes to the array afterwards. Coefficient sums go through
 * GenericGF.addOrSubtract and products through field.multiply, and operations on two polynomials
 * reject operands from different fields.
 */
package galois;

/**
 * 表示在GenericGF上的多项式表达式，包含x的幂层次
 */
final class GenericGFPoly {

    /**
     * addOrSubtract and multiply compare this with equals before combining two polynomials.
     */
    private final GenericGF field;
    /**
     * isZero and getDegree both rely on element 0 being non-zero unless the array is exactly {0}.
     */
    private final int[] coefficients;

    /**
    * @param field GenericGF构造的伽罗华域
    * @param coefficients 按降幂排序的系数
    */
    GenericGFPoly(GenericGF field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // 去掉前导的零系数；全为零时保留单个0
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            // Example: {0, 0, 0} becomes {0}, while {0, 0, 5, 1} copies from index 2 to give {5,
            // 1}.
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            // Stored as given without a copy, so the caller must not change the array afterwards.
            this.coefficients = coefficients;
        }
    }

    /**
     * 将此多项式与另一个多项式相加或相减
     * 这结合了两个等项的系数。每个这种系数的和就是结果多项式中的系数
     * @param other 求和或减法的其它多项式
     */
    GenericGFPoly addOrSubtract(GenericGFPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException(
                "GenericGFPolys do not have same GenericGF field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }

        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        // Example: lengths 5 and 3 give lengthDiff 2, so sumDiff[0..1] come from the longer array
        // and sumDiff[2..4] combine small[0..2] with large[2..4], lining up equal degrees.
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // 首先,拷贝系数对应的较高等级
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        // 其余各项逐项相加
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = GenericGF.addOrSubtract(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
        }

        // If the top sums come out zero, the constructor trims them and the degree drops.
        return new GenericGFPoly(field, sumDiff);
    }

    int evaluateAt(int point) {
        if (point == 0) {
            // 求常数项即得f(point)
            return getCoefficient(0);
        }
        if (point == 1) {
            // 简单求系数总和
            int result = 0;
            for (int coefficient : coefficients) {
                result = GenericGF.addOrSubtract(result, coefficient);
            }
            return result;
        }
        // 霍纳法则逐项求值
        int result = coefficients[0];
        int size = coefficients.length;
        // Example: {c2, c1, c0} gives (c2·p + c1)·p + c0, two multiplications and no powers of p.
        for (int i = 1; i < size; i++) {
            result = GenericGF.addOrSubtract(field.multiply(point, result), coefficients[i]);
        }
        return result;
    }

    /**
     * Indexes from the end: with four coefficients, degree 0 reads index 3 and degree 3 reads
     * index 0; a degree above getDegree or below 0 throws ArrayIndexOutOfBoundsException.
     */
    int getCoefficient(int degree) {
        return coefficients[coefficients.length - 1 - degree];
    }

    int getDegree() {
        return coefficients.length - 1;
    }

    /**
     * Checking only the leading element is enough because the constructor leaves a leading zero
     * only in {0}.
     */
    boolean isZero() {
        return coefficients[0] == 0;
    }

    GenericGFPoly multiplyByScalar(int scalar) {
        // Scalars 0 and 1 return the field's zero polynomial or this object without allocating.
        if (scalar == 0) {
            return field.getZero();
        }
        if (scalar == 1) {
            return this;
        }
        int size = coefficients.length;
        int[] product = new int[size];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new GenericGFPoly(field, product);
    }

    GenericGFPoly multiply(GenericGFPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException(
                "GenericGFPolys do not have same GenericGF field");
        }
        if (isZero() || other.isZero()) {
            return field.getZero();
        }
        int[] aCoefficients = this.coefficients;
        int aLength = aCoefficients.length;
        int[] bCoefficients = other.coefficients;
        int bLength = bCoefficients.length;
        // Degrees add, so n and m coefficients yield n + m - 1; degree 2 times degree 1 gives 4
        // coefficients.
        int[] product = new int[aLength + bLength - 1];
        for (int i = 0; i < aLength; i++) {
            int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
                // Both arrays are highest-degree first, so index i + j gathers every pair whose
                // degrees sum to the same power.
                product[i + j] = GenericGF.addOrSubtract(product[i + j],
                    field.multiply(aCoeff, bCoefficients[j]));
            }
        }
        return new GenericGFPoly(field, product);
    }

    GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.getZero();
        }
        int size = coefficients.length;
        // The extra slots stay 0 from array initialisation and become the new low-order terms; {a,
        // b} times c·x^2 gives {a·c, b·c, 0, 0}.
        int[] product = new int[size + degree];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GenericGFPoly(field, product);
    }

    @Override
    public String toString() {
        if (isZero()) {
            return "0";
        }
        StringBuilder result = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(degree == getDegree() ? "-" : " - ");
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(" + ");
                    }
                }
                // A coefficient of 1 is omitted before x, but the constant term is written even
                // when it is 1.
                if (degree == 0 || coefficient != 1) {
                    // Coefficients print as powers of a through field.log, exponent 0 as 1 and
                    // exponent 1 as a.
                    int alphaPower = field.log(coefficient);
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }

}
