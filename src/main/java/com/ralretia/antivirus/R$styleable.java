/*
 * Holds the attribute-ID arrays and index constants that custom views pass to Android's
 * obtainStyledAttributes when reading XML layout attributes. Each int[] lists attribute resource
 * IDs in ascending order. Each companion int is the position within that array, and so within the
 * returned TypedArray, where that attribute's value is read. An index constant is meaningful only
 * together with its own array, and must stay equal to the position of its ID there.
 */
package com.ralretia.antivirus;

public final class R$styleable {
   /**
    * Nine IDs, matched by indices 0 to 8: for example, FloatingActionButton_fab_icon = 3 selects
    * FloatingActionButton[3] = 2130903274, so a TypedArray read from this array holds fab_icon at
    * index 3.
    */
   public static int[] FloatingActionButton = new int[]{2130903271, 2130903272, 2130903273, 2130903274, 2130903275, 2130903276, 2130903277, 2130903278, 2130903279};
   public static int FloatingActionButton_fab_colorDisabled = 0;
   public static int FloatingActionButton_fab_colorNormal = 1;
   public static int FloatingActionButton_fab_colorPressed = 2;
   public static int FloatingActionButton_fab_icon = 3;
   public static int FloatingActionButton_fab_icon_size = 4;
   public static int FloatingActionButton_fab_innerIcon_size = 5;
   public static int FloatingActionButton_fab_size = 6;
   public static int FloatingActionButton_fab_stroke_visible = 7;
   public static int FloatingActionButton_fab_title = 8;
   public static int[] FlowLayout = new int[]{2130903233, 2130903328, 2130903498, 2130903687};
   /**
    * Child views use this array, separate from FlowLayout's own, so its indices 0 to 2 are read
    * from a TypedArray obtained for the child's layout parameters.
    */
   public static int[] FlowLayout_LayoutParams = new int[]{2130903417, 2130903421, 2130903423};
   public static int FlowLayout_LayoutParams_layout_horizontalSpacing = 0;
   public static int FlowLayout_LayoutParams_layout_newLine = 1;
   public static int FlowLayout_LayoutParams_layout_verticalSpacing = 2;
   /**
    * These indices apply to the four-entry FlowLayout array above, not to FlowLayout_LayoutParams.
    */
   public static int FlowLayout_debugDraw = 0;
   public static int FlowLayout_horizontalSpacing = 1;
   public static int FlowLayout_orientation = 2;
   public static int FlowLayout_verticalSpacing = 3;
   public static int[] NumberImageView = new int[]{2130903343, 2130903489};
   public static int NumberImageView_image_src = 0;
   public static int NumberImageView_number_src = 1;
   /**
    * Index order follows ascending ID, not the order of the names below: textSize = 0 picks
    * 16842901, textColor = 1 picks 16842904, and text = 2 picks 16843087.
    */
   public static int[] QuickSearchBar = new int[]{16842901, 16842904, 16843087};
   public static int QuickSearchBar_android_text = 2;
   public static int QuickSearchBar_android_textColor = 1;
   public static int QuickSearchBar_android_textSize = 0;
   public static int[] RippleButton = new int[]{2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544};
   public static int RippleButton_rb_color = 0;
   public static int RippleButton_rb_duration = 1;
   public static int RippleButton_rb_radius = 2;
   public static int RippleButton_rb_rippleAmount = 3;
   public static int RippleButton_rb_scale = 4;
   public static int RippleButton_rb_strokeWidth = 5;
   public static int RippleButton_rb_type = 6;
   public static int[] RoundImageView = new int[]{2130903115, 2130903341};
   public static int RoundImageView_borderRadius = 0;
   public static int RoundImageView_imageRoundType = 1;
   public static int[] RoundProgress = new int[]{2130903563, 2130903565, 2130903566};
   public static int[] RoundProgressBar = new int[]{2130903285, 2130903346, 2130903446, 2130903505, 2130903506, 2130903507, 2130903583};
   /**
    * These ten indices, 0 to 9, belong to the RoundProgressBarNew array declared after them, not
    * to the seven-entry RoundProgressBar array just above.
    */
   public static int RoundProgressBarNew_isroundpoint = 0;
   public static int RoundProgressBarNew_maxProgress = 1;
   public static int RoundProgressBarNew_roundColor = 2;
   public static int RoundProgressBarNew_roundParts = 3;
   public static int RoundProgressBarNew_roundProgressColor = 4;
   public static int RoundProgressBarNew_roundProgressTextColor = 5;
   public static int RoundProgressBarNew_roundProgressTextSize = 6;
   public static int RoundProgressBarNew_roundWidthProgress = 7;
   public static int RoundProgressBarNew_style = 8;
   public static int RoundProgressBarNew_textIsDisplayable = 9;
   public static int[] RoundProgressBarNew = new int[]{2130903348, 2130903451, 2130903557, 2130903558, 2130903560, 2130903561, 2130903562, 2130903564, 2130903601, 2130903634};
   /**
    * These seven indices, 0 to 6, address the RoundProgressBar array, whose length is seven.
    */
   public static int RoundProgressBar_fill = 0;
   public static int RoundProgressBar_inside_interval = 1;
   public static int RoundProgressBar_max = 2;
   public static int RoundProgressBar_paint_bottom_color = 3;
   public static int RoundProgressBar_paint_color = 4;
   public static int RoundProgressBar_paint_width = 5;
   public static int RoundProgressBar_show_bottom = 6;
   /**
    * Indices into the three-entry RoundProgress array, which is separate from both
    * RoundProgressBar arrays.
    */
   public static int RoundProgress_roundWidth = 0;
   public static int RoundProgress_roundcolor = 1;
   public static int RoundProgress_roundoutcolor = 2;
   /**
    * A single-entry array, so its one attribute is always read at index 0.
    */
   public static int[] TemplateView = new int[]{2130903321};
   public static int TemplateView_gnt_template_type = 0;
   public static int[] TextProgressBar = new int[]{2130903113, 2130903318, 2130903527, 2130903640, 2130903641};
   public static int TextProgressBar_bg_color = 0;
   public static int TextProgressBar_forground_color = 1;
   public static int TextProgressBar_progress_max = 2;
   public static int TextProgressBar_text_color = 3;
   public static int TextProgressBar_text_size = 4;
   /**
    * Attribute arrays used by the Facebook SDK views, following the same pattern of array and
    * per-attribute index.
    */
   public static int[] com_facebook_like_view = new int[]{2130903183, 2130903185, 2130903186, 2130903190, 2130903191, 2130903193};
   public static int com_facebook_like_view_com_facebook_auxiliary_view_position = 0;
   public static int com_facebook_like_view_com_facebook_foreground_color = 1;
   public static int com_facebook_like_view_com_facebook_horizontal_alignment = 2;
   public static int com_facebook_like_view_com_facebook_object_id = 3;
   public static int com_facebook_like_view_com_facebook_object_type = 4;
   public static int com_facebook_like_view_com_facebook_style = 5;
   public static int[] com_facebook_login_view = new int[]{2130903184, 2130903188, 2130903189, 2130903194};
   public static int com_facebook_login_view_com_facebook_confirm_logout = 0;
   public static int com_facebook_login_view_com_facebook_login_text = 1;
   public static int com_facebook_login_view_com_facebook_logout_text = 2;
   public static int com_facebook_login_view_com_facebook_tooltip_mode = 3;
   public static int[] com_facebook_profile_picture_view = new int[]{2130903187, 2130903192};
   public static int com_facebook_profile_picture_view_com_facebook_is_cropped = 0;
   public static int com_facebook_profile_picture_view_com_facebook_preset_size = 1;
   /**
    * Indices 0 to 2 select circleRadius, circleSpacing and cycle from this three-entry array.
    */
   public static int[] monindicator = new int[]{2130903158, 2130903159, 2130903232};
   public static int monindicator_circleRadius = 0;
   public static int monindicator_circleSpacing = 1;
   public static int monindicator_cycle = 2;

   /**
    * A private constructor blocks instantiation, so everything is reached through the static
    * fields.
    */
   private R$styleable() {
   }
}
