package com.melveza.hdwallpaper;

/**
 * Wrapper class for accessing resources defined in XML files.
 */
public final class R {
	private R() {}

	/** Provides access to resources of type array. */
	public static final class array {
		public static int extrawhatsappwallpapers = 2130903040;
		public static int whatsappwallpapers = 2130903041;
		private array() {}
	}

	/** Provides access to resources of type color. */
	public static final class color {
		public static int black = 2131099681;
		public static int white = 2131100252;
		private color() {}
	}

	/** Provides access to resources of type drawable. */
	public static final class drawable {
		public static int ic_launcher_background = 2131230846;
		public static int ic_launcher_foreground = 2131230847;
		public static int v0 = 2131230900;
		public static int v0a = 2131230901;
		public static int v1 = 2131230902;
		public static int v10 = 2131230903;
		public static int v10a = 2131230904;
		public static int v11 = 2131230905;
		public static int v11a = 2131230906;
		public static int v12 = 2131230907;
		public static int v12a = 2131230908;
		public static int v13 = 2131230909;
		public static int v13a = 2131230910;
		public static int v14 = 2131230911;
		public static int v14a = 2131230912;
		public static int v15 = 2131230913;
		public static int v15a = 2131230914;
		public static int v16 = 2131230915;
		public static int v16a = 2131230916;
		public static int v17 = 2131230917;
		public static int v17a = 2131230918;
		public static int v18 = 2131230919;
		public static int v18a = 2131230920;
		public static int v19 = 2131230921;
		public static int v19a = 2131230922;
		public static int v1a = 2131230923;
		public static int v2 = 2131230924;
		public static int v20 = 2131230925;
		public static int v20a = 2131230926;
		public static int v21 = 2131230927;
		public static int v21a = 2131230928;
		public static int v22 = 2131230929;
		public static int v22a = 2131230930;
		public static int v23 = 2131230931;
		public static int v23a = 2131230932;
		public static int v24 = 2131230933;
		public static int v24a = 2131230934;
		public static int v25 = 2131230935;
		public static int v25a = 2131230936;
		public static int v26 = 2131230937;
		public static int v26a = 2131230938;
		public static int v27 = 2131230939;
		public static int v27a = 2131230940;
		public static int v28 = 2131230941;
		public static int v28a = 2131230942;
		public static int v29 = 2131230943;
		public static int v29a = 2131230944;
		public static int v2a = 2131230945;
		public static int v3 = 2131230946;
		public static int v30 = 2131230947;
		public static int v30a = 2131230948;
		public static int v31 = 2131230949;
		public static int v31a = 2131230950;
		public static int v32 = 2131230951;
		public static int v32a = 2131230952;
		public static int v33 = 2131230953;
		public static int v33a = 2131230954;
		public static int v34 = 2131230955;
		public static int v34a = 2131230956;
		public static int v35 = 2131230957;
		public static int v35a = 2131230958;
		public static int v36 = 2131230959;
		public static int v36a = 2131230960;
		public static int v37 = 2131230961;
		public static int v37a = 2131230962;
		public static int v38 = 2131230963;
		public static int v38a = 2131230964;
		public static int v39 = 2131230965;
		public static int v39a = 2131230966;
		public static int v3a = 2131230967;
		public static int v4 = 2131230968;
		public static int v40 = 2131230969;
		public static int v40a = 2131230970;
		public static int v41 = 2131230971;
		public static int v41a = 2131230972;
		public static int v42 = 2131230973;
		public static int v42a = 2131230974;
		public static int v43 = 2131230975;
		public static int v43a = 2131230976;
		public static int v4a = 2131230977;
		public static int v5 = 2131230978;
		public static int v5a = 2131230979;
		public static int v6 = 2131230980;
		public static int v6a = 2131230981;
		public static int v7 = 2131230982;
		public static int v7a = 2131230983;
		public static int v8 = 2131230984;
		public static int v8a = 2131230985;
		public static int v9 = 2131230986;
		public static int v9a = 2131230987;
		private drawable() {}
	}

	/** Provides access to resources of type id. */
	public static final class id {
		public static int ImageViewwallpaperwhatsapp = 2131296261;
		public static int adView = 2131296327;
		public static int idexits1 = 2131296477;
		public static int idopensettings1 = 2131296478;
		public static int mainLL = 2131296503;
		public static int relativeLayout1 = 2131296603;
		public static int setwallpaper = 2131296634;
		public static int setwhatsapp = 2131296635;
		/** The wallpaper browser gallery view */
		public static int whatsappgallery = 2131296739;
		private id() {}
	}

	/** Provides access to resources of type layout. */
	public static final class layout {
		public static int activity_main = 2131492892;
		public static int fitwallpaper = 2131492912;
		public static int selectitem = 2131492968;
		private layout() {}
	}

	/** Provides access to resources of type mipmap. */
	public static final class mipmap {
		public static int ic = 2131558400;
		public static int ic_launcher = 2131558401;
		public static int ic_launcher_round = 2131558402;
		private mipmap() {}
	}

	/** Provides access to resources of type string. */
	public static final class string {
		/** Application name */
		public static int app_name = 2131689500;
		public static int banner_ad_unit_id = 2131689502;
		public static int set_wallpaper = 2131689643;
		private string() {}
	}

	/** Provides access to resources of type style. */
	public static final class style {
		public static int Base_Theme_Garden = 2131755098;
		public static int Theme_Garden = 2131755509;
		private style() {}
	}

	/** Provides access to resources of type xml. */
	public static final class xml {
		public static int backup_rules = 2131886080;
		public static int data_extraction_rules = 2131886081;
		private xml() {}
	}
}
