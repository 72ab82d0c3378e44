/*
 * Plays an animation from the YoYo library on an App Inventor arrangement, with the effect chosen
 * by name at run time. A call to RegisterArrangement from the blocks stores the effect name and
 * duration in the shared style and slow fields. It then calls Register, which reads those fields,
 * finds the matching Techniques constant through a chain of case-insensitive comparisons, and
 * starts it on the arrangement's Android View. The read-only _Effect properties return the exact
 * names that chain recognizes, so blocks can pass them instead of typed strings. A name that
 * matches no branch plays nothing and raises no error.
 */
package yt.DeepHost.AnimationsView;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.HVArrangement;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

@DesignerComponent(
        version = 2,
        description = "<p>SampleStudio (AndroidX) - Animations View <br><br> <a href = \"https://video.example/c/SampleStudio\" target = \"_blank\">Youtube Channel Link</a> </a></p>",
        category = ComponentCategory.EXTENSION,
        iconName = "aiwebres/icon.png",
        nonVisible = true)
@SimpleObject(external = true)
public final class Animations_View extends AndroidNonvisibleComponent implements Component {
    public static final int VERSION = 1;
    /**
     * Name of the effect that Register plays. Each RegisterArrangement call replaces it before
     * Register reads it, so this initial value is never the one matched.
     */
    private String style = "Spinner";
    /**
     * Animation length in milliseconds, passed to YoYo's duration. Like style, it is overwritten
     * on every RegisterArrangement call before use, so Register never sees 700.
     */
    private int slow = 700;
    private ComponentContainer container;
    private Context context;
    private final Activity activity;
    private YoYo yo;

    /**
     * Hands the container's form to the non-visible component base class and keeps the container
     * and its context. Nothing is animated until RegisterArrangement is called.
     */
    public Animations_View(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        this.context = container.$context();
        this.activity = container.$context();
    }

    /**
     * Entry point for the blocks: it records the effect name and duration, then plays the effect
     * at once on the arrangement, so each call both reconfigures and triggers one animation. For
     * example, passing Shake_Effect and 500 sets style to "shake" and slow to 500, and runs
     * Techniques.Shake for 500 ms. A null name throws from toLowerCase before anything plays.
     */
    @SimpleFunction(description = "")
    public void RegisterArrangement(HVArrangement arrangement, String s, int slow) {
        // Lowercasing does not change which branch is chosen, because Register compares with
        // equalsIgnoreCase: "FLASH", "flash" and "Flash" all select Flash.
        style = s.toLowerCase();
        // Stored as given, with no range check; YoYo reads it as milliseconds, so 1000 gives a
        // one-second animation.
        this.slow = slow;
        // Must come after both assignments above, since Register reads the style and slow fields
        // rather than taking them as arguments.
        Register(arrangement);
    }

    /**
     * Maps the stored style name to one Techniques constant and starts it on the component's View
     * with the stored duration. Each test compares the whole string, so branch order does not
     * decide the outcome: "Bounce" never catches "BounceIn" or "BounceInDown". Names outside the
     * chain, including an empty name, fall through every branch and nothing is played. The handle
     * that playOn returns is not kept.
     */
    private void Register(AndroidViewComponent viewComponent) {
        // Resolves the arrangement to its underlying Android View, which is the object the
        // animation runs on.
        View view = viewComponent.getView();
        // Every branch has the same shape, and only the Techniques constant changes. Adding an
        // effect means adding a branch here and, for blocks users, a matching _Effect property
        // below that returns the same name.
        if (style.equalsIgnoreCase("Flash")){
            // with picks the technique, duration sets its length from slow, and playOn ends the
            // chain and starts the animation on view, so any setting must be applied before
            // playOn.
            YoYo.with(Techniques.Flash)
                    .duration(slow)
                    .playOn(view);
        }
        else if (style.equalsIgnoreCase("Pulse")){
            YoYo.with(Techniques.Pulse)
                    .duration(slow)
                    .playOn(view);
        }
        else if (style.equalsIgnoreCase("RubberBand")){
            YoYo.with(Techniques.RubberBand)
                    .duration(slow)
                    .playOn(view);
        }
        else if (style.equalsIgnoreCase("Shake")){
            YoYo.with(Techniques.Shake)
                    .duration(slow)
                    .playOn(view);
        }
        else if (style.equalsIgnoreCase("Swing")){
            YoYo.with(Techniques.Swing)
                    .duration(slow)
                    .playOn(view);
        }
        else if (style.equalsIgnoreCase("Wobble")){
            YoYo.with(Techniques.Wobble)
                    .duration(slow)
                    .playOn(view);
        }
        else if (style.equalsIgnoreCase("Bounce")){
            // Bounce is tested before BounceIn and its directional forms. This does no harm,
            // because equalsIgnoreCase needs the full name to match, not a prefix.
            YoYo.with(Techniques.Bounce)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("Wave")){
            // For example, style "wave" fails the seven tests above and matches here, running
            // Techniques.Wave for slow milliseconds.
            YoYo.with(Techniques.Wave)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("Hinge")){
            YoYo.with(Techniques.Hinge)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("RollIn")){
            YoYo.with(Techniques.RollIn)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("RollOut")){
            YoYo.with(Techniques.RollOut)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("Landing")){
            YoYo.with(Techniques.Landing)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("TakingOff")){
            YoYo.with(Techniques.TakingOff)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("DropOut")){
            YoYo.with(Techniques.DropOut)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("BounceIn")){
            // BounceIn is tested ahead of BounceInDown, BounceInLeft, BounceInRight and
            // BounceInUp; "bounceinleft" skips this branch because the whole string must match.
            YoYo.with(Techniques.BounceIn)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("BounceInDown")){
            YoYo.with(Techniques.BounceInDown)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("BounceInLeft")){
            YoYo.with(Techniques.BounceInLeft)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("BounceInRight")){
            YoYo.with(Techniques.BounceInRight)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("BounceInUp")){
            YoYo.with(Techniques.BounceInUp)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("FadeIn")){
            // The FadeIn variants are grouped here and the FadeOut variants follow. FadeOutUp is
            // tested only at the very end of the chain, and that position does not affect which
            // technique it selects.
            YoYo.with(Techniques.FadeIn)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("FadeInUp")){
            YoYo.with(Techniques.FadeInUp)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("FadeInDown")){
            YoYo.with(Techniques.FadeInDown)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("FadeInLeft")){
            YoYo.with(Techniques.FadeInLeft)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("FadeInRight")){
            YoYo.with(Techniques.FadeInRight)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("FadeOut")){
            YoYo.with(Techniques.FadeOut)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("FadeOutDown")){
            YoYo.with(Techniques.FadeOutDown)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("FadeOutLeft")){
            YoYo.with(Techniques.FadeOutLeft)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("FadeOutRight")){
            YoYo.with(Techniques.FadeOutRight)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("FlipInX")){
            YoYo.with(Techniques.FlipInX)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("FlipOutX")){
            YoYo.with(Techniques.FlipOutX)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("FlipOutY")){
            YoYo.with(Techniques.FlipOutY)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("RotateIn")){
            // RotateIn precedes its four corner variants and RotateOut precedes its four. Any
            // order would select the same technique for a given name.
            YoYo.with(Techniques.RotateIn)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("RotateInDownLeft")){
            YoYo.with(Techniques.RotateInDownLeft)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("RotateInDownRight")){
            YoYo.with(Techniques.RotateInDownRight)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("RotateInUpLeft")){
            YoYo.with(Techniques.RotateInUpLeft)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("RotateInUpRight")){
            YoYo.with(Techniques.RotateInUpRight)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("RotateOut")){
            YoYo.with(Techniques.RotateOut)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("RotateOutDownLeft")){
            YoYo.with(Techniques.RotateOutDownLeft)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("RotateOutDownRight")){
            YoYo.with(Techniques.RotateOutDownRight)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("RotateOutUpLeft")){
            YoYo.with(Techniques.RotateOutUpLeft)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("RotateOutUpRight")){
            YoYo.with(Techniques.RotateOutUpRight)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("SlideInLeft")){
            // Slide names are tested in Left, Right, Up, Down order, while the _Effect properties
            // are listed alphabetically. The two orders need not agree, since the lookup goes by
            // exact name.
            YoYo.with(Techniques.SlideInLeft)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("SlideInRight")){
            YoYo.with(Techniques.SlideInRight)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("SlideInUp")){
            YoYo.with(Techniques.SlideInUp)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("SlideInDown")){
            YoYo.with(Techniques.SlideInDown)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("SlideOutLeft")){
            YoYo.with(Techniques.SlideOutLeft)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("SlideOutRight")){
            YoYo.with(Techniques.SlideOutRight)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("SlideOutUp")){
            YoYo.with(Techniques.SlideOutUp)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("SlideOutDown")){
            YoYo.with(Techniques.SlideOutDown)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("ZoomIn")){
            YoYo.with(Techniques.ZoomIn)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("ZoomInDown")){
            YoYo.with(Techniques.ZoomInDown)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("ZoomInLeft")){
            YoYo.with(Techniques.ZoomInLeft)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("ZoomInRight")){
            YoYo.with(Techniques.ZoomInRight)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("ZoomInUp")){
            YoYo.with(Techniques.ZoomInUp)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("ZoomOut")){
            YoYo.with(Techniques.ZoomOut)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("ZoomOutDown")){
            YoYo.with(Techniques.ZoomOutDown)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("ZoomOutLeft")){
            YoYo.with(Techniques.ZoomOutLeft)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("ZoomOutRight")){
            YoYo.with(Techniques.ZoomOutRight)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("ZoomOutUp")){
            YoYo.with(Techniques.ZoomOutUp)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("Tada")){
            // Tada and StandUp come after the Zoom group. A name's place in the chain affects only
            // how many comparisons run before it is found, up to one per branch for the last name,
            // FadeOutUp.
            YoYo.with(Techniques.Tada)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("StandUp")){
            YoYo.with(Techniques.StandUp)
                    .duration(slow)
                    .playOn(view);
        }else if (style.equalsIgnoreCase("FadeOutUp")){
            // Final branch. There is no else after it, so an unrecognized style ends Register
            // without playing anything.
            YoYo.with(Techniques.FadeOutUp)
                    .duration(slow)
                    .playOn(view);
        }
    }
    /**
     * Each _Effect property returns the exact name that one branch of Register tests for, so a
     * block can pass it straight into RegisterArrangement. BounceInDown_Effect, for instance,
     * makes Register run Techniques.BounceInDown. These getters have no setters, so they appear as
     * read-only properties.
     */
    @SimpleProperty(description = "")
    public String BounceInDown_Effect() {
        return "BounceInDown";
    }
    @SimpleProperty(description = "")
    public String BounceInLeft_Effect() {
        return "BounceInLeft";
    }
    @SimpleProperty(description = "")
    public String BounceInRight_Effect() {
        return "BounceInRight";
    }
    @SimpleProperty(description = "")
    public String BounceInUp_Effect() {
        return "BounceInUp";
    }
    @SimpleProperty(description = "")
    public String BounceIn_Effect() {
        return "BounceIn";
    }
    /**
     * Returns "Bounce", which selects only the Bounce branch, not BounceIn or its directional
     * forms.
     */
    @SimpleProperty(description = "")
    public String Bounce_Effect() {
        return "Bounce";
    }
    @SimpleProperty(description = "")
    public String DropOut_Effect() {
        return "DropOut";
    }
    @SimpleProperty(description = "")
    public String FadeInDown_Effect() {
        return "FadeInDown";
    }
    @SimpleProperty(description = "")
    public String FadeInLeft_Effect() {
        return "FadeInLeft";
    }
    @SimpleProperty(description = "")
    public String FadeInRight_Effect() {
        return "FadeInRight";
    }
    @SimpleProperty(description = "")
    public String FadeInUp_Effect() {
        return "FadeInUp";
    }
    @SimpleProperty(description = "")
    public String FadeIn_Effect() {
        return "FadeIn";
    }
    @SimpleProperty(description = "")
    public String FadeOutDown_Effect() {
        return "FadeOutDown";
    }
    @SimpleProperty(description = "")
    public String FadeOutLeft_Effect() {
        return "FadeOutLeft";
    }
    @SimpleProperty(description = "")
    public String FadeOutRight_Effect() {
        return "FadeOutRight";
    }
    /**
     * This name matches the final branch of Register, so it is found only after every other
     * comparison has failed.
     */
    @SimpleProperty(description = "")
    public String FadeOutUp_Effect() {
        return "FadeOutUp";
    }
    @SimpleProperty(description = "")
    public String FadeOut_Effect() {
        return "FadeOut";
    }
    /**
     * "Flash" is the first name Register tests, so passing it needs only one comparison.
     */
    @SimpleProperty(description = "")
    public String Flash_Effect() {
        return "Flash";
    }
    @SimpleProperty(description = "")
    public String FlipInX_Effect() {
        return "FlipInX";
    }
    @SimpleProperty(description = "")
    public String FlipOutX_Effect() {
        return "FlipOutX";
    }
    @SimpleProperty(description = "")
    public String FlipOutY_Effect() {
        return "FlipOutY";
    }
    @SimpleProperty(description = "")
    public String Hinge_Effect() {
        return "Hinge";
    }
    @SimpleProperty(description = "")
    public String Landing_Effect() {
        return "Landing";
    }
    @SimpleProperty(description = "")
    public String Pulse_Effect() {
        return "Pulse";
    }
    @SimpleProperty(description = "")
    public String RollIn_Effect() {
        return "RollIn";
    }
    @SimpleProperty(description = "")
    public String RollOut_Effect() {
        return "RollOut";
    }
    @SimpleProperty(description = "")
    public String RotateInDownLeft_Effect() {
        return "RotateInDownLeft";
    }
    @SimpleProperty(description = "")
    public String RotateInDownRight_Effect() {
        return "RotateInDownRight";
    }
    @SimpleProperty(description = "")
    public String RotateInUpLeft_Effect() {
        return "RotateInUpLeft";
    }
    @SimpleProperty(description = "")
    public String RotateInUpRight_Effect() {
        return "RotateInUpRight";
    }
    @SimpleProperty(description = "")
    public String RotateIn_Effect() {
        return "RotateIn";
    }
    @SimpleProperty(description = "")
    public String RotateOutDownLeft_Effect() {
        return "RotateOutDownLeft";
    }
    @SimpleProperty(description = "")
    public String RotateOutDownRight_Effect() {
        return "RotateOutDownRight";
    }
    @SimpleProperty(description = "")
    public String RotateOutUpLeft_Effect() {
        return "RotateOutUpLeft";
    }
    @SimpleProperty(description = "")
    public String RotateOutUpRight_Effect() {
        return"RotateOutUpRight";
    }
    @SimpleProperty(description = "")
    public String RotateOut_Effect() {
        return "RotateOut";
    }
    @SimpleProperty(description = "")
    public String RubberBand_Effect() {
        return "RubberBand";
    }
    @SimpleProperty(description = "")
    public String Shake_Effect() {
        return "Shake";
    }
    @SimpleProperty(description = "")
    public String SlideInDown_Effect() {
        return "SlideInDown";
    }
    @SimpleProperty(description = "")
    public String SlideInLeft_Effect() {
        return "SlideInLeft";
    }
    @SimpleProperty(description = "")
    public String SlideInRight_Effect() {
        return "SlideInRight";
    }
    @SimpleProperty(description = "")
    public String SlideInUp_Effect() {
        return "SlideInUp";
    }
    @SimpleProperty(description = "")
    public String SlideOutDown_Effect() {
        return "SlideOutDown";
    }
    @SimpleProperty(description = "")
    public String SlideOutLeft_Effect() {
        return "SlideOutLeft";
    }
    @SimpleProperty(description = "")
    public String SlideOutRight_Effect() {
        return "SlideOutRight";
    }
    @SimpleProperty(description = "")
    public String SlideOutUp_Effect() {
        return "SlideOutUp";
    }
    /**
     * "StandUp" is matched near the end of Register's chain, after the Zoom group and Tada.
     */
    @SimpleProperty(description = "")
    public String StandUp_Effect() {
        return "StandUp";
    }
    @SimpleProperty(description = "")
    public String Swing_Effect() {
        return "Swing";
    }
    @SimpleProperty(description = "")
    public String Tada_Effect() {
        return "Tada";
    }
    @SimpleProperty(description = "")
    public String TakingOff_Effect() {
        return "TakingOff";
    }
    @SimpleProperty(description = "")
    public String Wave_Effect() {
        return "Wave";
    }
    @SimpleProperty(description = "")
    public String Wobble_Effect() {
        return "Wobble";
    }
    @SimpleProperty(description = "")
    public String ZoomInDown_Effect() {
        return "ZoomInDown";
    }
    @SimpleProperty(description = "")
    public String ZoomInLeft_Effect() {
        return "ZoomInLeft";
    }
    @SimpleProperty(description = "")
    public String ZoomInRight_Effect() {
        return "ZoomInRight";
    }
    @SimpleProperty(description = "")
    public String ZoomInUp_Effect() {
        return"ZoomInUp";
    }
    @SimpleProperty(description = "")
    public String ZoomIn_Effect() {
        return"ZoomIn";
    }
    @SimpleProperty(description = "")
    public String ZoomOutDown_Effect() {
        return "ZoomOutDown";
    }
    @SimpleProperty(description = "")
    public String ZoomOutLeft_Effect() {
        return "ZoomOutLeft";
    }
    @SimpleProperty(description = "")
    public String ZoomOutRight_Effect() {
        return "ZoomOutRight";
    }
    @SimpleProperty(description = "")
    public String ZoomOutUp_Effect() {
        return "ZoomOutUp";
    }
    /**
     * Returns "ZoomOut", which is kept apart from the four ZoomOut directions because matching
     * needs the whole name.
     */
    @SimpleProperty(description = "")
    public String ZoomOut_Effect() {
        return "ZoomOut";
    }
}
