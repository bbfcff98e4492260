package ui.bottomappbar;

import android.animation.Animator;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Stands in for the members of material's BottomAppBar that the decompiled listeners of this
 * package use and that material 1.4.0 keeps private (its mode and menu animators, the pending
 * menu, the FAB's x position and the menu translation): they are reached by reflection.
 */
public final class BottomAppBarMembers {

    private BottomAppBarMembers() {
    }

    public static void setModeAnimator(BottomAppBar bar, Animator animator) {
        set(bar, "modeAnimator", animator);
    }

    public static void setMenuAnimator(BottomAppBar bar, Animator animator) {
        set(bar, "menuAnimator", animator);
    }

    public static int getPendingMenuResId(BottomAppBar bar) {
        try {
            return field("pendingMenuResId").getInt(bar);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setPendingMenuResId(BottomAppBar bar, int resId) {
        set(bar, "pendingMenuResId", resId);
    }

    /** The FAB's x translation for an alignment mode. */
    public static float getFabTranslationX(BottomAppBar bar, int fabAlignmentMode) {
        return (Float) call(bar, "getFabTranslationX", new Class[]{int.class}, fabAlignmentMode);
    }

    /** Moves the action menu for an alignment mode, replacing the menu first when asked. */
    public static void translateActionMenuView(BottomAppBar bar, ActionMenuView menuView, int fabAlignmentMode,
                                               boolean fabAttached, boolean replaceMenu) {
        call(bar, "translateActionMenuView", new Class[]{ActionMenuView.class, int.class, boolean.class, boolean.class},
                menuView, fabAlignmentMode, fabAttached, replaceMenu);
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = BottomAppBar.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void set(BottomAppBar bar, String name, Object value) {
        try {
            field(name).set(bar, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(BottomAppBar bar, String name, Class<?>[] types, Object... args) {
        try {
            Method method = BottomAppBar.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(bar, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
