/*
 * Checks three library pieces on their own. RevealView only holds the RevealInfo it is given, so
 * the test can read back what the reveal animator writes: the animator must refuse a widget with
 * no RevealInfo and, once run to its end, leave the info at the target circle. The buffer table is
 * fed a hand-built little-endian buffer, and the factory must return a new DefaultProvider on each
 * call.
 */
package id.solsato.greenforcetweaker;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import animation.CircularRevealAnimations;
import animation.CircularRevealWidget;

import app.impl.DefaultProvider;
import app.provider.ProviderFactory;

import cache.BufferTable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The circular reveal, the buffer table and the provider factory. */
public class LibraryTest extends DeviceTest {
    static final class RevealView extends View implements CircularRevealWidget {
        RevealInfo revealInfo;

        RevealView(Context context) {
            super(context);
        }

        @Override
        public RevealInfo getRevealInfo() {
            return revealInfo;
        }

        @Override
        public void setRevealInfo(RevealInfo revealInfo) {
            this.revealInfo = revealInfo;
        }
    }

    @Test
    public void revealAnimatorEndsAtTheFinalCircle() {
        Activity activity = SettingsTest.open();
        RevealView view = new RevealView(activity);
        activity.setContentView(view);
        // The first argument to assertThrows is only the message shown if nothing is thrown; it is
        // not matched against the exception's message.
        assertThrows("Caller must set a non-null RevealInfo before calling this.", IllegalStateException.class,
                () -> CircularRevealAnimations.createRevealAnimator(view, 10, 20, 100));

        view.setRevealInfo(new CircularRevealWidget.RevealInfo(0, 0, 0));
        Animator animator = CircularRevealAnimations.createRevealAnimator(view, 10, 20, 100);
        animator.start();
        // 1000 ms of looper time is expected to cover the animator's whole run, so the end values
        // (10, 20, 100) are in place.
        idle(1000);
        assertEquals(10, view.getRevealInfo().centerX, 0);
        assertEquals(20, view.getRevealInfo().centerY, 0);
        assertEquals(100, view.getRevealInfo().radius, 0);
    }

    @Test
    public void bufferTableReadsTheVtable() {
        // vtable at 0: size 8, table size 8, field offsets 4 and 6; the table at 8 points 8 back.
        ByteBuffer buffer = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(0, (short) 8).putShort(2, (short) 8).putShort(4, (short) 4).putShort(6, (short) 6).putInt(8, 8);
        BufferTable table = new BufferTable();
        table.init(8, buffer);
        assertEquals(4, table.getFieldOffset(4));
        assertEquals(6, table.getFieldOffset(6));
        // Offset 8 equals the vtable size of 8, so no field lies there and the lookup is expected
        // to give 0.
        assertEquals(0, table.getFieldOffset(8));
        table.init(8, null);
        // After re-init with a null buffer, any lookup is expected to give 0.
        assertEquals(0, table.getFieldOffset(4));
    }

    @Test
    public void providerFactoryMakesAFreshDefaultProvider() {
        ProviderFactory factory = new ProviderFactory();
        assertTrue(factory.create() instanceof DefaultProvider);
        assertNotSame(factory.create(), factory.create());
    }
}
