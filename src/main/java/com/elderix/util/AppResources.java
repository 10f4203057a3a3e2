/*
 * Groups fixed int identifiers into two nested holder classes, one for named option lists and one
 * for named colours, so other code can refer to them by name rather than by number. Each field is
 * a static final int set from a literal, so the compiler copies its value into every class that
 * reads it. After a value changes, every such class must be recompiled, or it keeps the old
 * number. Nothing here holds state or runs code, and no value repeats anywhere in the file.
 */
package com.elderix.util;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, just the two nested
 * classes.
 */
public final class AppResources {
    /**
     * Each constant's Javadoc names, in Chinese, the choice list it picks out. Values ascend in
     * declaration order but skip numbers, for example 2131492868 then 2131492871. JobExperience
     * and JobExperienceInt share one description but hold different values.
     */
    public static final class EnumRes {
        /**
         * @array.discription 学历要求
         */
        public static final int Degree = 2131492868;

        /**
         * @array.discription 工作经验
         */
        public static final int JobExperience = 2131492871;

        /**
         * @array.discription 工作经验
         */
        public static final int JobExperienceInt = 2131492872;

        /**
         * @array.discription 求职经验
         */
        public static final int JobHunterExperience = 2131492873;

        /**
         * @array.discription 求职状态
         */
        public static final int JobStatus = 2131492874;

        /**
         * @array.discription 公司性质
         */
        public static final int Nature = 2131492878;

        /**
         * @array.discription 薪水范围
         */
        public static final int SalaryRange = 2131492879;

        /**
         * @array.discription 性别
         */
        public static final int Sex = 2131492882;

        /**
         * @array.discription 公司规模
         */
        public static final int Size = 2131492883;

    }

    /**
     * Names come mostly in dark/light pairs whose values differ by one, such as 2131558938 and
     * 2131558939. Declaration order does not follow value order, so look up a colour by its name,
     * not by its position.
     */
    public static final class ColorRes {
        public static final int abc_background_cache_hint_selector_material_dark = 2131558938;

        /**
         * link_color has no dark/light partner. Its value, 2131558758, sits just below
         * link_text_material_dark at 2131558759.
         */
        public static final int link_color = 2131558758;

        public static final int abc_background_cache_hint_selector_material_light = 2131558939;

        public static final int abc_input_method_navigation_guard = 2131558502;

        public static final int abc_primary_text_disable_only_material_dark = 2131558940;

        public static final int abc_primary_text_disable_only_material_light = 2131558941;

        public static final int abc_primary_text_material_dark = 2131558942;

        public static final int abc_primary_text_material_light = 2131558943;

        public static final int abc_search_url_text = 2131558944;

        /**
         * The normal, pressed and selected variants take consecutive values from 2131558503 to
         * 2131558505, directly after abc_input_method_navigation_guard at 2131558502.
         */
        public static final int abc_search_url_text_normal = 2131558503;

        public static final int abc_search_url_text_pressed = 2131558504;

        public static final int abc_search_url_text_selected = 2131558505;

        public static final int abc_secondary_text_material_dark = 2131558945;

        public static final int abc_secondary_text_material_light = 2131558946;

        public static final int accent_material_dark = 2131558506;

        public static final int accent_material_light = 2131558507;

        public static final int background_floating_material_dark = 2131558524;

        public static final int background_floating_material_light = 2131558525;

        public static final int background_material_dark = 2131558526;

        public static final int background_material_light = 2131558527;

        public static final int bright_foreground_disabled_material_dark = 2131558582;

        public static final int bright_foreground_disabled_material_light = 2131558583;

        public static final int bright_foreground_inverse_material_dark = 2131558584;

        public static final int bright_foreground_inverse_material_light = 2131558585;

        public static final int bright_foreground_material_dark = 2131558586;

        public static final int bright_foreground_material_light = 2131558587;

        public static final int button_material_dark = 2131558598;

        public static final int button_material_light = 2131558599;

        public static final int dim_foreground_disabled_material_dark = 2131558650;

        public static final int dim_foreground_disabled_material_light = 2131558651;

        public static final int dim_foreground_material_dark = 2131558652;

        public static final int dim_foreground_material_light = 2131558653;

        public static final int highlighted_text_material_dark = 2131558694;

        public static final int highlighted_text_material_light = 2131558695;

        public static final int hint_foreground_material_dark = 2131558696;

        public static final int hint_foreground_material_light = 2131558697;

        public static final int link_text_material_dark = 2131558759;

        public static final int link_text_material_light = 2131558760;

        /**
         * The three blue-grey shades (800, 900, 950) and the two deep-teal shades (200, 500) have
         * no dark/light variants and take consecutive values from 2131558761 to 2131558765.
         */
        public static final int material_blue_grey_800 = 2131558761;

        public static final int material_blue_grey_900 = 2131558762;

        public static final int material_blue_grey_950 = 2131558763;

        public static final int material_deep_teal_200 = 2131558764;

        public static final int material_deep_teal_500 = 2131558765;

        public static final int primary_dark_material_dark = 2131558832;

        public static final int primary_dark_material_light = 2131558833;

        public static final int primary_material_dark = 2131558834;

        public static final int primary_material_light = 2131558835;

        public static final int primary_text_default_material_dark = 2131558836;

        public static final int primary_text_default_material_light = 2131558837;

        public static final int primary_text_disabled_material_dark = 2131558838;

        public static final int primary_text_disabled_material_light = 2131558839;

        public static final int ripple_material_dark = 2131558873;

        public static final int ripple_material_light = 2131558874;

        public static final int secondary_text_default_material_dark = 2131558875;

        public static final int secondary_text_default_material_light = 2131558876;

        public static final int secondary_text_disabled_material_dark = 2131558877;

        public static final int secondary_text_disabled_material_light = 2131558878;

        public static final int switch_thumb_disabled_material_dark = 2131558884;

        public static final int switch_thumb_disabled_material_light = 2131558885;

        /**
         * This pair, at 2131558968 and 2131558969, lies far above the switch_thumb_disabled and
         * switch_thumb_normal pairs at 2131558884 to 2131558887, so values are not grouped by name
         * prefix.
         */
        public static final int switch_thumb_material_dark = 2131558968;

        public static final int switch_thumb_material_light = 2131558969;

        public static final int switch_thumb_normal_material_dark = 2131558886;

        public static final int switch_thumb_normal_material_light = 2131558887;

    }

}
