/*
 * Layout parameters for a coordinator-style layout that carry anchor, keyline, inset and dodge
 * settings and an optional behavior object. The XML constructor reads these from a styled
 * attribute set. When a behavior class is named, it builds the behavior by reflection and caches
 * the constructor per thread, keyed by the resolved class name. Once the attributes are recycled,
 * it hands the finished params to the behavior through onAttachedToLayoutParams. The copy
 * constructors pass only size and margins to the superclass, so every field declared here keeps
 * its default.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public int anchorId;
    public int anchorGravity;
    public View anchorView;
    public View dodgeView;
    public boolean didBlockInteraction;
    public boolean didAcceptNestedScroll;
    public boolean didChangeAfterNestedScroll;
    public boolean hasBehavior = false;
    public int keyline = 0;
    public int insetEdge = 0;
    public int anchorGravityValue = -1;
    /**
     * A value of -1 marks "no anchor", the same default that getResourceId falls back to when the
     * attribute is absent.
     */
    public int anchorResourceId = -1;
    public int dodgeInsetEdge = 0;
    public int insetType = 0;
    public final Rect tempRect = new Rect();
    public LayoutBehavior behavior;

    public CoordinatorLayoutParams() {
        super(-2, -2);
    }

    /**
     * Selector 0 reads didAcceptNestedScroll and 1 reads didChangeAfterNestedScroll; any other
     * value, such as 2 or -1, returns false.
     */
    public final boolean isNestedScrollFlag(int i) {
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return this.didChangeAfterNestedScroll;
        }
        return this.didAcceptNestedScroll;
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        String string;
        LayoutBehavior behavior;
        String str = BehaviorLookup.WIDGET_PACKAGE_NAME;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, androidx.coordinatorlayout.R.styleable.CoordinatorLayout_Layout);
        // Each attribute is read by its index in the CoordinatorLayout_Layout styleable, so these
        // indices must follow that styleable's order.
        this.keyline = obtainStyledAttributes.getInteger(0, 0);
        this.anchorResourceId = obtainStyledAttributes.getResourceId(1, -1);
        this.insetEdge = obtainStyledAttributes.getInteger(2, 0);
        this.anchorGravityValue = obtainStyledAttributes.getInteger(6, -1);
        this.dodgeInsetEdge = obtainStyledAttributes.getInt(5, 0);
        this.insetType = obtainStyledAttributes.getInt(4, 0);
        boolean hasValue = obtainStyledAttributes.hasValue(3);
        // This records that the attribute is present, even when its string turns out empty;
        // behavior then stays null.
        this.hasBehavior = hasValue;
        if (hasValue) {
            string = obtainStyledAttributes.getString(3);
            if (TextUtils.isEmpty(string)) {
                behavior = null;
            } else {
                // a leading dot or a bare class name is resolved against a package
                if (string.startsWith(".")) {
                    // For example, ".MyBehavior" in package com.example becomes
                    // "com.example.MyBehavior", while "Foo" with no dot becomes
                    // WIDGET_PACKAGE_NAME + ".Foo", or stays "Foo" when that prefix is empty.
                    string = context.getPackageName() + string;
                } else if (string.indexOf(46) < 0) {
                    String str2 = BehaviorLookup.WIDGET_PACKAGE_NAME;
                    if (!TextUtils.isEmpty(str2)) {
                        string = str2 + '.' + string;
                    }
                }
                try {
                    // Each thread keeps its own name-to-constructor map, created on first use, so
                    // a later inflation of the same class skips the class lookup.
                    ThreadLocal threadLocal = BehaviorLookup.sConstructors;
                    Map map = (Map) threadLocal.get();
                    if (map == null) {
                        map = new HashMap();
                        threadLocal.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(string);
                    if (constructor == null) {
                        // The class is loaded without being initialized, and it must declare a
                        // public constructor that matches CONSTRUCTOR_PARAMS, because it is called
                        // below with a Context and an AttributeSet.
                        constructor = Class.forName(string, false, context.getClassLoader()).getConstructor(BehaviorLookup.CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        map.put(string, constructor);
                    }
                    behavior = (LayoutBehavior) constructor.newInstance(context, attributeSet);
                } catch (Exception e) {
                    // Any failure, including a missing class, a missing constructor or an
                    // exception thrown by the constructor, becomes an unchecked exception that
                    // names the resolved class.
                    throw new RuntimeException("Could not inflate Behavior subclass " + string, e);
                }
            }
            this.behavior = behavior;
        }
        // Recycling comes after every read, since the TypedArray may not be used once it is
        // released.
        obtainStyledAttributes.recycle();
        LayoutBehavior behavior2 = this.behavior;
        if (behavior2 != null) {
            behavior2.onAttachedToLayoutParams(this);
        }
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams layoutParams) {
        super((ViewGroup.MarginLayoutParams) layoutParams);
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        super(layoutParams);
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
