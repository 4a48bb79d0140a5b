/*
 * Holds the look of a native ad template. There are four text roles (primary, secondary, tertiary
 * and call-to-action), and each one has a background drawable, a text size, a typeface and a color
 * int. There is also a separate main background. Getters return the stored values as they are.
 * Builder creates one instance in its constructor and hands that same object back from build.
 */
package com.syrira.ads.admobnative;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

/** This class is a class that contains a collection of styles that customize the ad's appearance. */
public class NativeTemplateStyle {
  /**
   * Primary role styling. Until a value is assigned, the drawable and typeface read as null, the
   * size as 0f and the color as 0.
   */
  private ColorDrawable primaryBackground;
  private float primarySize;
  private Typeface primaryTypeface;
  private int primaryColor;

  /**
   * The main background is kept apart from the four text roles, so it has no size, typeface or
   * color.
   */
  private ColorDrawable mainBackground;

  private ColorDrawable secondaryBackground;
  private float secondarySize;
  private Typeface secondaryTypeface;
  private int secondaryColor;

  private ColorDrawable tertiaryBackground;
  private float tertiarySize;
  private Typeface tertiaryTypeface;
  private int tertiaryColor;

  /**
   * The call-to-action role uses the same four properties as the primary, secondary and tertiary
   * roles.
   */
  private ColorDrawable ctaBackground;
  private float ctaSize;
  private Typeface ctaTypeface;
  private int ctaColor;

  public ColorDrawable getPrimaryBackground() {
    return primaryBackground;
  }

  public float getPrimarySize() {
    return primarySize;
  }

  public Typeface getPrimaryTypeface() {
    return primaryTypeface;
  }

  public int getPrimaryColor() {
    return primaryColor;
  }

  public ColorDrawable getMainBackground() {
    return mainBackground;
  }

  public ColorDrawable getSecondaryBackground() {
    return secondaryBackground;
  }

  public float getSecondarySize() {
    return secondarySize;
  }

  public Typeface getSecondaryTypeface() {
    return secondaryTypeface;
  }

  public int getSecondaryColor() {
    return secondaryColor;
  }

  public ColorDrawable getTertiaryBackground() {
    return tertiaryBackground;
  }

  public float getTertiarySize() {
    return tertiarySize;
  }

  public Typeface getTertiaryTypeface() {
    return tertiaryTypeface;
  }

  public int getTertiaryColor() {
    return tertiaryColor;
  }

  public ColorDrawable getCtaBackground() {
    return ctaBackground;
  }

  public float getCtaSize() {
    return ctaSize;
  }

  public Typeface getCtaTypeface() {
    return ctaTypeface;
  }

  public int getCtaColor() {
    return ctaColor;
  }

  /** Constructs a NativeTemplateStyle object. */
  public static class Builder {
    /**
     * This is the only instance the Builder ever holds, and it is created once, when the Builder
     * is constructed.
     */
    private NativeTemplateStyle style;

    public Builder() {
      style = new NativeTemplateStyle();
    }

    /**
     * Returns the same object on every call, so two build calls on one Builder give back one
     * shared style, not copies.
     */
    public NativeTemplateStyle build() {
      return style;
    }
  }
}
