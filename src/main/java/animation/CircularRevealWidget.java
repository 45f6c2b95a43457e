package animation;

import android.animation.TypeEvaluator;
import android.util.Property;

/**
 * A view that keeps a reveal circle, so CircularRevealAnimations can animate it.
 */
public interface CircularRevealWidget {

    /**
     * CircularRevealProperty reads this to get an animation's start value.
     */
    RevealInfo getRevealInfo();

    /**
     * Called on every frame with the evaluator's new circle.
     */
    void setRevealInfo(RevealInfo revealInfo);

    /** A reveal circle: its centre and radius. */
    final class RevealInfo {
        public final float centerX;
        public final float centerY;
        public final float radius;

        public RevealInfo(float centerX, float centerY, float radius) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
        }
    }

    /** The widget's reveal circle as an animatable property. */
    final class CircularRevealProperty extends Property<CircularRevealWidget, RevealInfo> {
        /**
         * One shared instance is enough, since the property keeps no state.
         */
        public static final Property<CircularRevealWidget, RevealInfo> CIRCULAR_REVEAL = new CircularRevealProperty();

        private CircularRevealProperty() {
            super(RevealInfo.class, "circularReveal");
        }

        @Override
        public RevealInfo get(CircularRevealWidget widget) {
            return widget.getRevealInfo();
        }

        @Override
        public void set(CircularRevealWidget widget, RevealInfo revealInfo) {
            widget.setRevealInfo(revealInfo);
        }
    }

    /** Moves a reveal circle's centre and radius in a straight line. */
    final class CircularRevealEvaluator implements TypeEvaluator<RevealInfo> {
        public static final TypeEvaluator<RevealInfo> CIRCULAR_REVEAL = new CircularRevealEvaluator();

        @Override
        public RevealInfo evaluate(float fraction, RevealInfo start, RevealInfo end) {
            // Linear in each field: from radius 0 to 100, fraction 0.5 gives 50. A new RevealInfo
            // is returned every frame, since its fields are final.
            return new RevealInfo(
                    start.centerX + (end.centerX - start.centerX) * fraction,
                    start.centerY + (end.centerY - start.centerY) * fraction,
                    start.radius + (end.radius - start.radius) * fraction);
        }
    }
}
