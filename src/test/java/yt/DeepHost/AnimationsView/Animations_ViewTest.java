/*
 * Opens a plain Form, puts one HVArrangement on it and registers effects on that arrangement's
 * view. It then advances the main looper and reads the view's alpha. The tests check that a
 * fade-out ends fully transparent, that an unknown name changes nothing, and that every effect
 * named by a public method ending in _Effect alters the alpha set before it.
 */
package yt.DeepHost.AnimationsView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HVArrangement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Method;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Animations_ViewTest {
    private HVArrangement arrangement;
    private Animations_View animations;
    private View view;

    @Before
    public void openScreen() {
        Form screen = Robolectric.buildActivity(Form.class).setup().get();
        arrangement = new HVArrangement(screen);
        animations = new Animations_View(screen);
        view = arrangement.getView();
    }

    @Test
    public void fadeOutLeavesTheViewTransparentAfterItsDuration() {
        // Frames come as the looper's clock reaches them; they don't move the clock on.
        ShadowChoreographer.setPaused(true);
        animations.RegisterArrangement(arrangement, "fadeout", 500);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        // At 250 ms the 500 ms fade is unfinished, so the view is still partly visible.
        assertTrue(view.getAlpha() > 0);
        // The effect starts with the next frame.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        // 250 + 300 = 550 ms, which is past 500 ms even allowing the one frame of delay, so the
        // alpha must be exactly 0.
        assertEquals(0, view.getAlpha(), 0);
    }

    @Test
    public void aNameThatMatchesNothingLeavesTheView() {
        view.setAlpha(0.5f);
        animations.RegisterArrangement(arrangement, "NoSuchEffect", 500);
        // A full 500 ms passes, which would be enough for an effect of that length to finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0.5f, view.getAlpha(), 0);
    }

    @Test
    public void everyEffectNamePlays() throws Exception {
        // A played effect first resets the view, so the alpha of 0.5 that none starts from is gone.
        for (Method effect : Animations_View.class.getMethods()) {
            if (effect.getName().endsWith("_Effect")) {
                view.setAlpha(0.5f);
                animations.RegisterArrangement(arrangement, (String) effect.invoke(animations), 500);
                // No looper time passes before this check, so the change must happen inside
                // RegisterArrangement itself.
                assertNotEquals(effect.getName(), 0.5f, view.getAlpha(), 0);
            }
        }
    }
}
