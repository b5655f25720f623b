#!/usr/bin/env python3
"""Writes res/layout/*.xml from a binding inventory: one layout per ViewBinding, with just the views the
binding looks up, of the types it casts to, arranged plainly top to bottom (toolbar row, content, lists
filling the rest, action buttons and ads at the bottom).
Usage: genlayouts.py layouts.tsv res_dir [--force]
layouts.tsv columns: layout, binding, root type ("merge" = <merge>), id, view type, marker, include layout.
Rows for the bindings that were missing from the first commit and for the layouts inflated without a
binding are listed below in EXTRA, in the same columns. Layouts in HAND are written by hand (not touched)."""
import os, re, sys
from collections import OrderedDict

AX = 'androidx.appcompat.widget.'
CL = 'androidx.constraintlayout.widget.ConstraintLayout'
RV = 'androidx.recyclerview.widget.RecyclerView'
EXTRA = """
fragment_main	FragmentMainBinding	android.widget.LinearLayout
fragment_main	FragmentMainBinding	android.widget.LinearLayout	toolbar	MainToolbarBinding	INCLUDE	main_toolbar
fragment_main	FragmentMainBinding	android.widget.LinearLayout	recyclerRecentTools	RV	view
fragment_main	FragmentMainBinding	android.widget.LinearLayout	recyclerView	RV	view
main_toolbar	MainToolbarBinding	android.widget.LinearLayout
main_toolbar	MainToolbarBinding	android.widget.LinearLayout	title	AX.AppCompatTextView	view
main_toolbar	MainToolbarBinding	android.widget.LinearLayout	btnUpgradePro	vn.syvelix.app.features.view.CMAUpgradeView	CUSTOM
main_toolbar	MainToolbarBinding	android.widget.LinearLayout	btnSearch	AX.AppCompatImageView	view
main_toolbar	MainToolbarBinding	android.widget.LinearLayout	btnSetting	AX.AppCompatImageView	view
file_selected_view	FileSelectedViewBinding	CL
file_selected_view	FileSelectedViewBinding	CL	viewFiles	AX.AppCompatTextView	view
file_selected_view	FileSelectedViewBinding	CL	btnDeselectAll	AX.AppCompatTextView	view
file_selected_view	FileSelectedViewBinding	CL	recyclerView	RV	view
item_ads	ItemAdsBinding	android.widget.FrameLayout
item_ads	ItemAdsBinding	android.widget.FrameLayout	cmaNativeNormalAdView	vn.syvelix.app.features.google.admob.CMANativeNormaInListAdView	CUSTOM
item_ads_large	ItemAdsLargeBinding	android.widget.FrameLayout
item_ads_large	ItemAdsLargeBinding	android.widget.FrameLayout	cmaNativeNormalAdView	vn.syvelix.app.features.google.admob.CMANativeNormaInListAdView	CUSTOM
item_ad_home	ItemAdHomeBinding	android.widget.FrameLayout
item_ad_home	ItemAdHomeBinding	android.widget.FrameLayout	myAdView	vn.syvelix.app.features.google.admob.NativeAdViewHomeLayout	CUSTOM
item_action_detail	ItemActionDetailBinding	android.widget.LinearLayout
item_action_detail	ItemActionDetailBinding	android.widget.LinearLayout	imgIconFile	AX.AppCompatImageView	view
item_action_detail	ItemActionDetailBinding	android.widget.LinearLayout	tvNameFile	AX.AppCompatTextView	view
fragment_search	FragmentSearchBinding	android.widget.LinearLayout
fragment_search	FragmentSearchBinding	android.widget.LinearLayout	toolBar	LayoutToolbarSearchBinding	INCLUDE	layout_toolbar_search
fragment_search	FragmentSearchBinding	android.widget.LinearLayout	recyclerView	RV	view
layout_toolbar_search	LayoutToolbarSearchBinding	android.widget.LinearLayout
layout_toolbar_search	LayoutToolbarSearchBinding	android.widget.LinearLayout	btnSearchBack	AX.AppCompatImageView	view
layout_toolbar_search	LayoutToolbarSearchBinding	android.widget.LinearLayout	edtSearch	AX.SearchView	view
fragment_tab_history	FragmentTabHistoryBinding	android.widget.FrameLayout
fragment_tab_history	FragmentTabHistoryBinding	android.widget.FrameLayout	recyclerView	RV	view
fragment_document_file	FragmentDocumentFileBinding	android.widget.LinearLayout
fragment_document_file	FragmentDocumentFileBinding	android.widget.LinearLayout	toolBar	LayoutToolBarActionBinding	INCLUDE	layout_tool_bar_action
fragment_document_file	FragmentDocumentFileBinding	android.widget.LinearLayout	tabLayout	com.google.android.material.tabs.TabLayout	view
fragment_document_file	FragmentDocumentFileBinding	android.widget.LinearLayout	viewPager	androidx.viewpager.widget.ViewPager	view
fragment_document_file_detail	FragmentDocumentFileDetailBinding	android.widget.FrameLayout
fragment_document_file_detail	FragmentDocumentFileDetailBinding	android.widget.FrameLayout	recyclerView	RV	view
fragment_media_file	FragmentMediaFileBinding	android.widget.LinearLayout
fragment_media_file	FragmentMediaFileBinding	android.widget.LinearLayout	toolBar	LayoutToolBarActionBinding	INCLUDE	layout_tool_bar_action
fragment_media_file	FragmentMediaFileBinding	android.widget.LinearLayout	tabLayout	com.google.android.material.tabs.TabLayout	view
fragment_media_file	FragmentMediaFileBinding	android.widget.LinearLayout	viewPager	androidx.viewpager.widget.ViewPager	view
fragment_media_group	FragmentMediaGroupBinding	android.widget.FrameLayout
fragment_media_group	FragmentMediaGroupBinding	android.widget.FrameLayout	recyclerView	RV	view
fragment_media_list	FragmentMediaListBinding	android.widget.FrameLayout
fragment_media_list	FragmentMediaListBinding	android.widget.FrameLayout	recyclerView	RV	view
fragment_mix_file	FragmentMixFileBinding	android.widget.LinearLayout
fragment_mix_file	FragmentMixFileBinding	android.widget.LinearLayout	toolBar	LayoutToolBarActionBinding	INCLUDE	layout_tool_bar_action
fragment_mix_file	FragmentMixFileBinding	android.widget.LinearLayout	recyclerView	RV	view
fragment_internal_storage	FragmentInternalStorageBinding	android.widget.LinearLayout
fragment_internal_storage	FragmentInternalStorageBinding	android.widget.LinearLayout	toolBar	LayoutToolBarActionBinding	INCLUDE	layout_tool_bar_action
fragment_internal_storage	FragmentInternalStorageBinding	android.widget.LinearLayout	iconCheckList	AX.AppCompatImageView	view
fragment_internal_storage	FragmentInternalStorageBinding	android.widget.LinearLayout	recyclerPath	RV	view
fragment_internal_storage	FragmentInternalStorageBinding	android.widget.LinearLayout	recyclerView	RV	view
fragment_mode_select	FragmentModeSelectBinding	android.widget.LinearLayout
fragment_mode_select	FragmentModeSelectBinding	android.widget.LinearLayout	ragMode	android.widget.RadioGroup	view
fragment_mode_select	FragmentModeSelectBinding	android.widget.LinearLayout	rabLightMode	android.widget.RadioButton	view
fragment_mode_select	FragmentModeSelectBinding	android.widget.LinearLayout	rabNightMode	android.widget.RadioButton	view
fragment_mode_select	FragmentModeSelectBinding	android.widget.LinearLayout	rabFollowSystem	android.widget.RadioButton	view
fragment_mode_select	FragmentModeSelectBinding	android.widget.LinearLayout	chkAskMode	android.widget.CheckBox	view
fragment_mode_select	FragmentModeSelectBinding	android.widget.LinearLayout	lblNote	AX.AppCompatTextView	view
fragment_mode_setting_tutorial	FragmentModeSettingTutorialBinding	android.widget.FrameLayout
fragment_mode_setting_tutorial	FragmentModeSettingTutorialBinding	android.widget.FrameLayout	imgMode	AX.AppCompatImageView	view
fragment_rename_file_detail	FragmentRenameFileDetailBinding	android.widget.FrameLayout
fragment_rename_file_detail	FragmentRenameFileDetailBinding	android.widget.FrameLayout	recyclerView	RV	view
layout_tool_bar	LayoutToolBarBinding	android.widget.LinearLayout
layout_tool_bar	LayoutToolBarBinding	android.widget.LinearLayout	btnBack	AX.AppCompatImageView	view
layout_tool_bar	LayoutToolBarBinding	android.widget.LinearLayout	title	AX.AppCompatTextView	view
layout_tool_bar	LayoutToolBarBinding	android.widget.LinearLayout	btnCreateFolder	AX.AppCompatImageView	view
layout_tool_bar_completed	LayoutToolBarCompletedBinding	android.widget.LinearLayout
layout_tool_bar_completed	LayoutToolBarCompletedBinding	android.widget.LinearLayout	btnBack	AX.AppCompatImageView	view
layout_tool_bar_completed	LayoutToolBarCompletedBinding	android.widget.LinearLayout	title	AX.AppCompatTextView	view
layout_toolbar_compress_now	LayoutToolbarCompressNowBinding	android.widget.LinearLayout
layout_toolbar_compress_now	LayoutToolbarCompressNowBinding	android.widget.LinearLayout	btnBack	AX.AppCompatImageView	view
layout_toolbar_compress_now	LayoutToolbarCompressNowBinding	android.widget.LinearLayout	title	AX.AppCompatTextView	view
layout_toolbar_compress_now	LayoutToolbarCompressNowBinding	android.widget.LinearLayout	btnCompressNow	AX.AppCompatTextView	view
layout_toolbar_extract_files	LayoutToolbarExtractFilesBinding	android.widget.LinearLayout
layout_toolbar_extract_files	LayoutToolbarExtractFilesBinding	android.widget.LinearLayout	btnBack	AX.AppCompatImageView	view
layout_toolbar_extract_files	LayoutToolbarExtractFilesBinding	android.widget.LinearLayout	title	AX.AppCompatTextView	view
layout_toolbar_extract_files	LayoutToolbarExtractFilesBinding	android.widget.LinearLayout	btnAddFiles	AX.AppCompatImageView	view
divider	DividerBinding	android.view.View
native_ad_video	NativeAdVideoBinding	android.widget.FrameLayout
native_ad_video	NativeAdVideoBinding	android.widget.FrameLayout	nativeAdView	com.google.android.gms.ads.nativead.NativeAdView	view
native_ad_video	NativeAdVideoBinding	android.widget.FrameLayout	primaryView	android.widget.TextView	view
native_ad_video	NativeAdVideoBinding	android.widget.FrameLayout	tertiaryView	android.widget.TextView	view
native_ad_video	NativeAdVideoBinding	android.widget.FrameLayout	mediaView	com.google.android.gms.ads.nativead.MediaView	view
native_ad_video	NativeAdVideoBinding	android.widget.FrameLayout	callToActionView	AX.AppCompatButton	view
fragment_history	-	android.widget.LinearLayout
fragment_history	-	android.widget.LinearLayout	toolBar	LayoutToolBarActionBinding	INCLUDE	layout_tool_bar_action
fragment_history	-	android.widget.LinearLayout	tabLayout	com.google.android.material.tabs.TabLayout	view
fragment_history	-	android.widget.LinearLayout	viewPager	androidx.viewpager.widget.ViewPager	view
force_update_dialog	-	android.widget.LinearLayout
force_update_dialog	-	android.widget.LinearLayout	title	AX.AppCompatTextView	view
force_update_dialog	-	android.widget.LinearLayout	content	AX.AppCompatTextView	view
force_update_dialog	-	android.widget.LinearLayout	btnCancel	AX.AppCompatButton	view
force_update_dialog	-	android.widget.LinearLayout	btnOK	AX.AppCompatButton	view
layout_toolbar_no_back	-	android.widget.LinearLayout
layout_toolbar_no_back	-	android.widget.LinearLayout	title	AX.AppCompatTextView	view
""".replace('AX.', AX).replace('\tCL', '\t' + CL).replace('\tRV\t', '\t' + RV + '\t')

HAND = {'activity_main', 'file_selected_view', 'layout_action_more', 'layout_action_main', 'layout_open_other_app',
        'activity_rename_file', 'fragment_document_file', 'fragment_media_file',
        # clicked views with a size and a word, containers holding their views, labels beside their fields
        'activity_completed', 'activity_compress', 'activity_download', 'activity_extract',
        'activity_extract_multiple_zip', 'activity_new_completed', 'activity_premium', 'activity_setting',
        'activity_splash', 'activity_super_zip_pro', 'create_folder_dialog', 'dialog_done_action_rate',
        'force_update_dialog', 'item_home_tool', 'item_mix_file', 'item_permission', 'item_storage_file',
        'item_storage_home', 'item_title_group', 'layout_error_extract_files', 'layout_folder_output_extract_files',
        'layout_result_extract_files', 'new_rename_dialog', 'smart_compress_dialog', 'smart_delete_dialog',
        'smart_detail_dialog', 'smart_extract_dialog', 'smart_file_content_dialog',
        'smart_file_content_only_view_dialog', 'smart_processing_dialog', 'smart_rename_dialog',
        'smart_same_file_compress_dialog',
        # one check box a row, worded row buttons, indicator dots, feedback hint
        'activity_mode_setting_tutorial', 'bottomsheet_dialog_feedback', 'item_detail_file', 'item_file_selected',
        'item_recent_file', 'item_rename_file', 'item_rename_same_file', 'item_same_file', 'item_title_same_file',
        'item_zip_file_selected'}

# words shown where the code sets no text: a string resource, found by id
TEXT = {
    'btnCompress': 'text_compress', 'btnExtract': 'text_extract', 'btnOpen': 'txt_open', 'btnRename': 'rename',
    'btnDelete': 'delete', 'btnInfo': 'details', 'btnCancel': 'cancel', 'btnOK': 'update', 'btnAccept': 'allow',
    'btnContinue': 'text_continue', 'btnSelectFolder': 'select_folder', 'btnRunBackground': 'text_run_in_background',
    'btnTapToExit': 'text_tap_to_exit', 'btnViewContent': 'text_view_content', 'btnReadNow': 'txt_read_now',
    'btnDeselectAll': 'deselect_all', 'btnCompressNow': 'compress_now', 'btnAllow': 'allow', 'btnDeny': 'deny',
    'btnRequestPermission': 'allow', 'btnHome': 'txt_home', 'btnShare': 'txt_share', 'btnMove': 'txt_move',
    'btnPreview': 'txt_preview', 'btnUpgradePro': 'txt_upgrade_pro', 'openFile': 'open_file',
    'openFolder': 'open_folder', 'shareFile': 'share_file', 'moreOptions': 'txt_more_options',
    'btnGotoRate': 'text_goto_rate', 'btnMore': 'txt_more_options', 'btnSend': 'text_feedback', 'btnOk': 'ok',
    'btnLike': 'txt_like', 'btnDislike': 'txt_dislike', 'btnYes': 'txt_yes', 'btnNo': 'txt_no',
    'btnDone': 'txt_done', 'btnNext': 'txt_next', 'btnModeSetting': 'txt_change_setting', 'callToActionView': 'txt_open',
    'btnSub': 'txt_pro_button', 'btnClearAll': 'clear_all', 'btnSetting': 'txt_setting', 'btnStart': 'txt_continue',
    'tvTitleFileName': 'text_file_name', 'tvTitlePassword': 'text_password', 'compressLevelTitle': 'compression_level_title',
    'output': 'txt_output_folder', 'radFast': 'fast', 'radNormal': 'normal', 'radMax': 'maximum', 'btnZip': 'text_zip',
    'btn7Zip': 'text_7_zip', 'btnTar': 'text_tar', 'rabNightMode': 'dark_mode', 'rabLightMode': 'light_mode',
    'rabFollowSystem': 'system_mode', 'chkAskMode': 'never_ask_again',
    'lblMode': 'select_mode', 'lblSelectLanguage': 'txt_select_language', 'lblRateUs': 'rate_us',
    'lblFeedback': 'feedback', 'lblPrivatePolicy': 'title_policy', 'lblLicence': 'title_licence',
    'lblVersionTitle': 'version', 'lblOtherTitle': 'other', 'lblRateTitle': 'rate', 'lblAppName': 'app_name',
    'chkPrivacyPolicy': 'txt_agree_privacy_policy', 'lbl_title': 'txt_title_permission', 'title': 'app_name',
    'errorTitle': 'wrong_password', 'titleRunning': 'smart_processing', 'lblCheckForUpdate': 'check_for_update',
    'newIcon': 'new_text', 'timeSaleOff': 'sale_off', 'tvSuccess': 'txt_congratulations', 'titleCompleted': 'txt_done',
    'postNotification': 'post_notification', 'btnRestore': 'restore_purchase',
    'tvTitle': 'details', 'titleFolder': 'txt_folder', 'lblTitle': 'select_mode', 'message0': 'hi_we_need',
    'message1': 'txt_content_permission', 'content': 'ui_ux_improvements_nminor_update',
}
TEXT_FIRST = dict(title='new_version_available')  # force_update_dialog's title
EDIT_HINT = {'edtPassword': 'text_password_hint', 'fileName': 'text_file_name_hint', 'edtRename': 'text_new_name',
             'selectOutput': 'txt_output_path', 'edtFeedback': 'feedback_hint', 'edtFolderName': 'text_folder_name_hint'}
IMG = {'btnBack': 'icon_back', 'btnClose': 'icon_cancel', 'iconCancel': 'icon_cancel', 'btnCancel': 'icon_cancel',
       'iconEye': 'selector_icon_eye', 'iconFolder': 'ic_change_folder', 'btnSetting': 'ic_setting',
       'btnSearch': 'ic_search', 'btnSearchBack': 'icon_back', 'btnCreateFolder': 'create_new_folder_icon',
       'btnAddFiles': 'ic_add_file', 'iconCheckbox': 'selector_icon_check', 'iconCheckboxFake': 'selector_icon_check',
       'iconCheckList': 'selector_icon_checklist', 'iconSuccess': 'icon_success', 'actionCompress': 'selector_icon_compress',
       'actionExtract': 'selector_icon_extract', 'actionShare': 'selector_icon_share', 'actionMore': 'selector_icon_more',
       'icProFast': 'ic_pro', 'icProMax': 'ic_pro', 'logo': 'ic_logo_splash', 'btnRestore': 'restore_img',
       'imgBg': 'image_super_pro', 'iconRate': 'ic_like', 'imgArrowNext1': 'icon_arrow_next',
       'animationView': 'image_congratulation', 'imgMode': 'img_light_mode_tutorial', 'iconFile': 'ic_file_default',
       'imgIconFile': 'ic_folder', 'thumbnail': 'ic_file_default'}
BIG_IMG = {'image', 'imgBg', 'animationView', 'iconSuccess', 'imgMode', 'logo', 'thumbnail', 'imgCongratulation'}
LISTS = (RV, 'androidx.viewpager.widget.ViewPager', 'androidx.viewpager2.widget.ViewPager2', 'android.webkit.WebView')
SMALL_LISTS = {'recyclerHint', 'recyclerPath', 'recyclerRecentTools'}
HEADER = ['btnBack', 'btnClose', 'btnSearchBack', 'title', 'tvTitle', 'lblTitle', 'lbl_title']
ADS = ('vn.syvelix.app.features.google.', 'com.google.android.gms.ads.', 'com.facebook.shimmer.')


def short(t):
    for p in ('android.widget.', 'android.view.', 'android.webkit.'):
        if t.startswith(p) and t.count('.') == 2:
            return t[len(p):]
    return t


def snake(s):
    return re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', s).lower()


def is_text(t):
    return any(t.endswith(x) for x in ('TextView', 'Button', 'CheckBox', 'EditText', 'SwitchCompat'))


def is_image(t):
    return t.endswith('ImageView') and 'Native' not in t


def is_button(i, t):
    return t.endswith('Button') and 'Radio' not in t or (i.startswith('btn') and is_text(t) and not t.endswith('EditText'))


def is_ad(t):
    return t.startswith(ADS) and 'TextLineView' not in t and 'ActionLineView' not in t


def string_for(i, t, strings, layout):
    if layout == 'force_update_dialog' and i in TEXT_FIRST:
        return TEXT_FIRST[i]
    if i in TEXT and TEXT[i] in strings:
        return TEXT[i]
    s = snake(i)
    core = re.sub(r'^(btn|lbl|tv|txt|text|rab|rad|chk|label)_', '', s)
    for c in (s, core, 'txt_' + core, 'text_' + core):
        if c in strings:
            return c
    return None


def view_xml(layout, v, strings, ind, root_match, extra=''):
    i, t, marker, inc = v
    pad = ' ' * ind
    idattr = f'android:id="@+id/{i}"'
    if 'INCLUDE' in marker or (t.endswith('Binding') and inc):
        return f'{pad}<include {idattr}\n{pad}    layout="@layout/{inc}" />'
    tag = short(t)
    w, h = 'match_parent', 'wrap_content'
    a = []
    if t in LISTS or i == 'fragmentContainer':
        if i in SMALL_LISTS:
            h = '48dp'
            if t == RV:
                a.append('android:orientation="horizontal"')
        elif root_match:
            h = '0dp'
            a.append('android:layout_weight="1"')
        else:
            h = '240dp' if t != RV else 'wrap_content'
    elif is_image(t) or t.endswith('SquaredImageView'):
        w = h = '96dp' if i in BIG_IMG else '40dp'
        a.append('android:padding="8dp"' if w == '40dp' else 'android:layout_gravity="center_horizontal"')
        a.append(f'android:src="@drawable/{IMG.get(i, "ic_file_default")}"')
        a.append('android:contentDescription="@null"')
    elif t == 'android.view.View':
        h = '1dp'
        a.append('android:background="@color/colorDivider"')
    elif t.endswith('Guideline'):
        w, h = 'wrap_content', 'wrap_content'
        a += ['android:orientation="vertical"', 'app:layout_constraintGuide_percent="0.5"']
    elif t.endswith('ProgressBar') or t.endswith('ProgressIndicator'):
        if t == 'android.widget.ProgressBar' and i.startswith('prg'):
            a += ['style="?android:attr/progressBarStyleHorizontal"', 'android:max="100"']
        elif t == 'android.widget.ProgressBar':
            w = 'wrap_content'
            a.append('android:layout_gravity="center"')
        elif 'Linear' in t:
            a.append('android:max="100"')
        else:
            w = 'wrap_content'
    elif t.endswith('RatingBar'):
        w = 'wrap_content'
        a += ['style="?android:attr/ratingBarStyleSmall"', 'android:numStars="5"']
    elif t.endswith('MediaView'):
        h = '120dp'
    elif t.endswith('CircleIndicator3'):
        h = '24dp'
    elif t.endswith('EditText'):
        a += ['android:padding="12dp"', 'android:inputType="text"', 'android:importantForAutofill="no"']
        if i in EDIT_HINT:
            a.append(f'android:hint="@string/{EDIT_HINT[i]}"')
    elif t.endswith('SearchView'):
        w = '0dp'
        a.append('android:layout_weight="1"')
    elif is_text(t):
        s = string_for(i, t, strings, layout)
        if is_button(i, t) or t.endswith('RadioButton') or t.endswith('CheckBox') or t.endswith('SwitchCompat'):
            if not s:
                s = None
                a.append(f'android:text="{snake(i).replace("btn_", "").replace("_", " ").capitalize()}"')
        if s:
            a.append(f'android:text="@string/{s}"')
        a.append('android:padding="12dp"' if is_button(i, t) else 'android:padding="8dp"')
        if not is_button(i, t):
            a.append('android:textColor="@color/color_text_app"')
        if is_button(i, t) and not t.endswith('Button'):
            a += ['android:gravity="center"', 'android:background="@drawable/selector_button_app"',
                  'android:textColor="@color/white"']
        if i in HEADER[3:]:
            a.append('android:textSize="@dimen/size_18sp"')
            a.append('android:textStyle="bold"')
    if extra:
        a.append(extra)
    attrs = [idattr, f'android:layout_width="{w}"', f'android:layout_height="{h}"'] + a
    sep = '\n' + pad + '    '
    return f'{pad}<{tag} ' + sep.join(attrs) + ' />'


def toolbar_row(layout, views, strings, ind):
    # a horizontal row: back icon, the title taking the rest, then the row's other views
    out = []
    for v in sorted(views, key=lambda v: (0 if v[0] in HEADER[:3] else 1 if v[0] in HEADER[3:] else 2)):
        x = view_xml(layout, v, strings, ind, False)
        if v[0] in HEADER[3:]:
            x = x.replace('android:layout_width="match_parent"', 'android:layout_width="0dp"') \
                .replace(' />', '\n' + ' ' * (ind + 4) + 'android:layout_weight="1" />', 1)
        elif 'layout_width="match_parent"' in x:
            x = x.replace('android:layout_width="match_parent"', 'android:layout_width="wrap_content"')
        out.append(x)
    return out


ROW_HOLDERS = ('btnOpenFile', 'btnInternalStorage')
ICON_HOLDERS = ('llIconFile', 'viewImage')
END_WORDS = ('Check', 'Arrow', 'Next', 'Delete', 'Error', 'actionOpen')


def row(layout, views, strings, ind):
    """A list row: the icon (in its card or frame), a column of texts taking the rest, then the
    check box and the other small icons; inside the view that takes the clicks when there is one."""
    p = ' ' * ind
    holder = [v for v in views if v[0] in ROW_HOLDERS and not v[1].endswith('ImageView')]
    icon_box = [v for v in views if v[0] in ICON_HOLDERS]
    end = [v for v in views if any(w in v[0] for w in END_WORDS) and v not in holder]
    icons = [v for v in views if (is_image(v[1]) or v[1].endswith('SquaredImageView')) and v not in end][:1]
    column = [v for v in views if v not in holder + icon_box + end + icons]
    column.sort(key=lambda v: 0 if 'Name' in v[0] or v[0] in ('title', 'text', 'leftTitle') else 1)
    out = []
    q = p
    if holder:
        h = holder[0]
        out.append(f'{p}<{short(h[1])} android:id="@+id/{h[0]}"\n{p}    android:layout_width="match_parent"\n'
                   f'{p}    android:layout_height="wrap_content"\n{p}    android:background="@drawable/selector_item_file">')
        q = p + '    '
    out.append(f'{q}<LinearLayout\n{q}    android:layout_width="match_parent"\n{q}    android:layout_height="wrap_content"\n'
               f'{q}    android:gravity="center_vertical"\n{q}    android:orientation="horizontal"\n{q}    android:padding="8dp">')
    r = q + '    '
    if icon_box:
        b = icon_box[0]
        out.append(f'{r}<{short(b[1])} android:id="@+id/{b[0]}"\n{r}    android:layout_width="48dp"\n{r}    android:layout_height="48dp">')
        for v in icons:
            out.append(view_xml(layout, v, strings, len(r) + 4, False).replace('"40dp"', '"48dp"').replace('"96dp"', '"48dp"'))
        out.append(f'{r}</{short(b[1])}>')
    else:
        for v in icons:
            out.append(view_xml(layout, v, strings, len(r), False).replace('"40dp"', '"48dp"').replace('"96dp"', '"48dp"'))
    out.append(f'{r}<LinearLayout\n{r}    android:layout_width="0dp"\n{r}    android:layout_height="wrap_content"\n'
               f'{r}    android:layout_weight="1"\n{r}    android:orientation="vertical"\n{r}    android:paddingStart="8dp">')
    for v in column:
        x = view_xml(layout, v, strings, len(r) + 4, False).replace('android:padding="8dp"', 'android:padding="2dp"')
        x = re.sub(r'\n *android:text(Size|Style|Color)="[^"]*"', '', x)
        if v is column[0] and is_text(v[1]):
            x = x.replace(' />', '\n' + r + '        android:textColor="@color/color_text_app"\n' + r + '        android:textSize="@dimen/size_15sp" />', 1)
        elif is_text(v[1]):
            x = x.replace(' />', '\n' + r + '        android:textColor="@color/color_text_2"\n' + r + '        android:textSize="@dimen/size_12sp" />', 1)
        out.append(x)
    out.append(f'{r}</LinearLayout>')
    for v in end:
        x = view_xml(layout, v, strings, len(r), False)
        if v[1] == 'android.view.View':
            x = x.replace('android:layout_width="match_parent"', 'android:layout_width="1dp"').replace('"1dp"\n', '"1dp"\n', 1)
        out.append(x)
    out.append(f'{q}</LinearLayout>')
    if holder:
        out.append(f'{p}</{short(holder[0][1])}>')
    return out


def arrange(layout, root, views, strings):
    is_item = layout.startswith(('item_', 'layout_tool', 'main_toolbar', 'native_ad', 'layout_action',
                                 'text_line', 'action_line', 'view_', 'applovin', 'cma_', 'layout_')) \
        or 'dialog' in layout or layout.startswith('bottomsheet')
    root_match = not is_item
    toolbar = 'tool_bar' in layout or 'toolbar' in layout
    ns = ' xmlns:android="http://schemas.android.com/apk/res/android"\n    xmlns:app="http://schemas.android.com/apk/res-auto"'
    rootid = [v for v in views if 'ROOT' in v[2]]
    views = [v for v in views if 'ROOT' not in v[2]]
    inner_ind = 4
    lines = ['<?xml version="1.0" encoding="utf-8"?>']
    rh = 'match_parent' if root_match else 'wrap_content'
    rid = f'\n    android:id="@+id/{rootid[0][0]}"' if rootid else ''
    if root == 'merge':
        lines.append(f'<merge{ns}>')
    else:
        rtag = short(root)
        extra = ''
        if rtag == 'LinearLayout' or rtag.endswith('LinearLayoutCompat'):
            extra = f'\n    android:orientation="{"horizontal" if toolbar else "vertical"}"'
        if toolbar:
            extra += '\n    android:gravity="center_vertical"\n    android:background="@color/colorBgToolBar"'
        elif not is_item:
            extra += '\n    android:background="@color/colorBgApp"'
        if not views and rtag in ('View',):
            rh = '1dp'
            extra = '\n    android:background="@color/colorDivider"'
        if not views and rtag.endswith('TextView'):
            rh = 'wrap_content'
            extra = '\n    android:padding="16dp"\n    android:gravity="center"'
        if not views and rtag == 'View' and layout == 'item_padding_bottom':
            rh = '@dimen/height_action_main'
            extra = ''
        lines.append(f'<{rtag}{ns}{rid}\n    android:layout_width="match_parent"\n    android:layout_height="{rh}"{extra}'
                     + ('>' if views else ' />'))
        if not views:
            return '\n'.join(lines) + '\n'
    linear_root = root != 'merge' and (short(root) == 'LinearLayout' or root.endswith('LinearLayoutCompat'))
    body = []
    guides = [v for v in views if v[1].endswith('Guideline')]
    views = [v for v in views if v not in guides]
    is_row = layout.startswith('item_') and any(is_image(v[1]) or v[1].endswith('SquaredImageView') for v in views) \
        and any(is_text(v[1]) for v in views) and not any(v[1] in LISTS for v in views) and len(views) < 12
    if toolbar:
        body = toolbar_row(layout, views, strings, 8 if not linear_root else 4)
    elif is_row:
        body = row(layout, views, strings, 8 if not linear_root else 4)
    else:
        by_id = {v[0]: v for v in views}
        inc_top = [v for v in views if 'INCLUDE' in v[2] and ('tool' in (v[3] or '') or v[0] in ('toolBar', 'toolbar'))]
        header = [by_id[h] for h in HEADER if h in by_id and by_id[h] not in inc_top
                  and not by_id[h][1].endswith(('Layout', 'Binding'))]
        lists = [v for v in views if (v[1] in LISTS or v[0] == 'fragmentContainer') and v[0] not in SMALL_LISTS]
        scrolls = [v for v in views if v[1].endswith('ScrollView')]
        groups = [v for v in views if v[1].endswith('RadioGroup')]
        radios = [v for v in views if v[1].endswith('RadioButton')] if groups else []
        bottom = [v for v in views if v not in header and (is_button(v[0], v[1]) or is_ad(v[1]))
                  and not v[1].endswith('RadioButton')]
        rest = [v for v in views if v not in inc_top + header + lists + scrolls + groups + radios + bottom]
        ind = 8 if not linear_root else 4
        for v in inc_top:
            body.append(view_xml(layout, v, strings, ind, root_match))
        if header:
            body.append(' ' * ind + '<LinearLayout\n' + ' ' * ind + '    android:layout_width="match_parent"\n'
                        + ' ' * ind + '    android:layout_height="wrap_content"\n' + ' ' * ind
                        + '    android:gravity="center_vertical"\n' + ' ' * ind + '    android:orientation="horizontal">')
            body += toolbar_row(layout, header, strings, ind + 4)
            body.append(' ' * ind + '</LinearLayout>')

        def content(ind2):
            out = []
            for v in rest:
                out.append(view_xml(layout, v, strings, ind2, root_match))
            for g in groups:
                mine = [r for r in radios if (len(groups) == 1 or group_of(r, groups) == g)]
                out.append(' ' * ind2 + view_xml(layout, g, strings, 0, root_match)[:-3].lstrip()
                           + '\n' + ' ' * ind2 + '    android:orientation="vertical">')
                for r in mine:
                    out.append(view_xml(layout, r, strings, ind2 + 4, root_match))
                out.append(' ' * ind2 + '</RadioGroup>')
            return out
        if scrolls:
            s = scrolls[0]
            h = 'android:layout_height="0dp"\n' + ' ' * ind + '    android:layout_weight="1"' if root_match \
                else 'android:layout_height="wrap_content"'
            body.append(f'{" " * ind}<{s[1]} android:id="@+id/{s[0]}"\n{" " * ind}    android:layout_width="match_parent"\n'
                        f'{" " * ind}    {h}>')
            body.append(f'{" " * ind}    <LinearLayout\n{" " * ind}        android:layout_width="match_parent"\n'
                        f'{" " * ind}        android:layout_height="wrap_content"\n{" " * ind}        android:orientation="vertical">')
            body += content(ind + 8)
            body.append(f'{" " * ind}    </LinearLayout>')
            body.append(f'{" " * ind}</{s[1]}>')
            for s in scrolls[1:]:
                body.append(view_xml(layout, s, strings, ind, root_match))
        else:
            body += content(ind)
        for v in lists:
            body.append(view_xml(layout, v, strings, ind, root_match))
        btns = [v for v in bottom if not is_ad(v[1])]
        if btns:
            body.append(' ' * ind + '<LinearLayout\n' + ' ' * ind + '    android:layout_width="match_parent"\n'
                        + ' ' * ind + '    android:layout_height="wrap_content"\n' + ' ' * ind
                        + '    android:padding="8dp"\n' + ' ' * ind + '    android:orientation="horizontal">')
            for v in btns:
                x = view_xml(layout, v, strings, ind + 4, root_match)
                x = x.replace('android:layout_width="match_parent"', 'android:layout_width="0dp"') \
                    .replace(' />', '\n' + ' ' * (ind + 8) + 'android:layout_margin="4dp"\n' + ' ' * (ind + 8)
                             + 'android:layout_weight="1" />', 1)
                body.append(x)
            body.append(' ' * ind + '</LinearLayout>')
        for v in bottom:
            if is_ad(v[1]):
                body.append(view_xml(layout, v, strings, ind, root_match))
    if linear_root:
        lines += body
    else:
        for g in guides:
            lines.append(view_xml(layout, g, strings, 4, root_match))
        orient = 'horizontal' if toolbar else 'vertical'
        gravity = '\n        android:gravity="center_vertical"' if toolbar else ''
        lines.append(f'    <LinearLayout\n        android:layout_width="match_parent"\n        android:layout_height="{rh if root != "merge" else "wrap_content"}"{gravity}\n'
                     f'        android:orientation="{orient}">')
        lines += body
        lines.append('    </LinearLayout>')
    lines.append('</merge>' if root == 'merge' else f'</{short(root)}>')
    return '\n'.join(lines) + '\n'


def group_of(r, groups):
    # radio buttons of two groups on one screen: format buttons (btn*) and level buttons (rad*)
    for g in groups:
        if ('Format' in g[0]) == r[0].startswith('btn'):
            return g
    return groups[0]


def main():
    tsv, res = sys.argv[1], sys.argv[2]
    force = '--force' in sys.argv
    strings = set(re.findall(r'<string name="([^"]+)"', open(os.path.join(res, 'values', 'strings.xml')).read()))
    lay = OrderedDict()
    rows = [l.split('\t') for l in open(tsv).read().splitlines() + EXTRA.strip().splitlines() if l and not l.startswith('#')]
    for r in rows:
        r += [''] * (7 - len(r))
        name, binding, root, i, t, marker, inc = r[:7]
        d = lay.setdefault(name, {'root': root, 'views': []})
        if i:
            if t.endswith('Binding') and 'INCLUDE' not in marker:
                marker += ',INCLUDE'
                inc = snake(t[:-7])
            d['views'].append((i, t, marker, inc))
    os.makedirs(os.path.join(res, 'layout'), exist_ok=True)
    for name, d in lay.items():
        p = os.path.join(res, 'layout', name + '.xml')
        if name in HAND or (os.path.exists(p) and not force):
            continue
        open(p, 'w').write(arrange(name, d['root'], d['views'], strings))


if __name__ == '__main__':
    main()
