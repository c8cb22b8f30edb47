/*
 * Animates between two matrices by linear interpolation of each of their nine values.
 */
package okhttp3.internal;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {
    private final float[] startValues = new float[9];
    private final float[] endValues = new float[9];
    private final Matrix tempMatrix = new Matrix();

    /**
     * Returns the same reused matrix and overwrites endValues on every call, so callers must copy
     * the result before the next call and share no instance across threads; e.g. at fraction 0.25
     * a scale going from 1 to 3 gives 1.5.
     */
    public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
        startValue.getValues(this.startValues);
        endValue.getValues(this.endValues);
        for (int i = 0; i < 9; i++) {
            this.endValues[i] = this.startValues[i] + ((this.endValues[i] - this.startValues[i]) * fraction);
        }
        this.tempMatrix.setValues(this.endValues);
        return this.tempMatrix;
    }
}
