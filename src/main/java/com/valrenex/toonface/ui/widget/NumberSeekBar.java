package com.valrenex.toonface.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Seek bar of the guide's seek panel, inflated from XML.
 */
public class NumberSeekBar extends SeekBar {
  /**
   * Only the XML constructor exists, so the bar comes from layout inflation.
   */
  public NumberSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
