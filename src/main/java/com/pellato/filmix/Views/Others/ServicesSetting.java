/*
 * Builds the screen of on/off switches for the app's video services and offers a static summary of
 * which of them are enabled. Each service's flag lives behind a pair of static calls: a(...) reads
 * it as a boolean and b(...) or a named setter writes it, and a few services use named store
 * classes instead of a/b. onCreate copies every stored flag into its switch, and on_switch writes
 * a switch's new state back once the user taps it, so the screen and the stores stay in step.
 * activeServicesList reads the same flags without any UI, so it can be called from other screens.
 */
package com.pellato.filmix.Views.Others;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import okhttp3.internal.ag0;
import okhttp3.internal.bg0;
import okhttp3.internal.cg0;
import okhttp3.internal.dg0;
import okhttp3.internal.eg0;
import okhttp3.internal.fg0;
import okhttp3.internal.gg0;
import okhttp3.internal.hg0;
import okhttp3.internal.MakroHdServiceStore;
import okhttp3.internal.jg0;
import okhttp3.internal.kg0;
import okhttp3.internal.lg0;
import okhttp3.internal.lh0;
import okhttp3.internal.TortugaPrefs;
import okhttp3.internal.VideoCdnPrefs;
import okhttp3.internal.og0;
import okhttp3.internal.pg0;
import okhttp3.internal.qg0;
import okhttp3.internal.rf0;
import okhttp3.internal.sf0;
import okhttp3.internal.tf0;
import okhttp3.internal.uf0;
import okhttp3.internal.vf0;
import okhttp3.internal.wf0;
import okhttp3.internal.xf0;
import okhttp3.internal.yf0;
import okhttp3.internal.zf0;

import ru.dalsanix.khd.aps.R;

public class ServicesSetting extends AppCompatActivity {
    /**
     * Reused for every switch in onCreate, so once onCreate finishes it points at the last switch
     * set up; nothing else reads it between assignments.
     */
    SwitchCompat stateSwitch;

    /**
     * Returns the labels of the enabled services as one comma-separated string, in a fixed order
     * that differs from the order of the switches on screen. It reads each service's flag once and
     * appends "Label, " for each true one; the trailing separator is stripped at the end.
     */
    public static String activeServicesList(Context context) {
        String data = "";
        // The first check is written as a ternary from the empty start value; every later check
        // appends to data2 in the same way.
        String data2 = rf0.a(context) ? data + "Alloha, " : data;
        if (sf0.a(context)) data2 += "Anidub, ";
        if (tf0.a(context)) data2 += "Animedia, ";
        if (uf0.a(context)) data2 += "Animevost, ";
        if (vf0.a(context)) data2 += "Cdnmovies, ";
        if (wf0.a(context)) data2 += "Filmix, ";
        if (xf0.a(context)) data2 += "FilmixEx, ";
        // This flag is read without a Context, unlike the others, so its state does not depend on
        // the caller.
        if (yf0.a()) data2 += "Filmozavr, ";
        if (zf0.a(context)) data2 += "Filmux, ";
        if (ag0.a(context)) data2 += "Imovies, ";
        if (bg0.a(context)) data2 += "Ingfilm, ";
        if (cg0.a(context)) data2 += "Kinobase, ";
        if (dg0.a(context)) data2 += "Kinogo, ";
        if (eg0.a(context)) data2 += "Kinolive, ";
        if (fg0.a(context)) data2 += "Kinopub, ";
        if (gg0.a(context)) data2 += "Kodik, ";
        if (hg0.a(context)) data2 += "Lookbase, ";
        if (MakroHdServiceStore.isServiceMakrohdEnabled(context)) data2 += "Makrohd, ";
        if (jg0.a(context)) data2 += "Namba, ";
        if (kg0.a(context)) data2 += "Rezka, ";
        if (lg0.a(context)) data2 += "Seasonvar, ";
        if (TortugaPrefs.isTortugaServiceEnabled(context)) data2 += "Tortuga, ";
        if (VideoCdnPrefs.isVideoCdnEnabled(context)) data2 += "Videocdn, ";
        if (og0.a(context)) data2 += "Videoframe, ";
        if (pg0.a(context)) data2 += "Zombie, ";
        // Worked example: with two services enabled, data2 is "A, B, "; trim gives "A, B,", the
        // comma is cut to give "A, B", and the final trim leaves it unchanged. With none enabled,
        // data2 stays "", which has no comma, so "" is returned.
        String data3 = data2.trim();
        if (data3.endsWith(",")) {
            data3 = data3.substring(0, data3.length() - 1);
        }
        return data3.trim();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, or the views are
        // inflated with the manifest theme. "White" and "Dark" match anywhere in the stored value,
        // while "Black" must match the whole value, ignoring case; a value matching none of them
        // keeps the default theme.
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        } else if (lh0.a(this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services_setting);
        setTitle(R.string.settings);
        // getSupportActionBar() is dereferenced without a null check, so the theme chosen above
        // must supply an action bar.
        getSupportActionBar().C(getString(R.string.settings_services));
        getSupportActionBar().t(true);
        // Each block below finds one switch by id and sets it from the same flag that on_switch
        // writes for that switch's tag. The screen therefore opens showing the stored state, and
        // the order of the blocks has no effect.
        this.stateSwitch = findViewById(R.id.filmozavr_state);
        if (yf0.a()) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.anidub_state);
        if (sf0.a(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.ingfilm_state);
        if (bg0.a(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.lookbase_state);
        if (hg0.a(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.tortuga_state);
        if (TortugaPrefs.isTortugaServiceEnabled(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.kinobase_state);
        if (cg0.a(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.cdnmovies_state);
        if (vf0.a(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.imovies_state);
        if (ag0.a(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.kinogo_state);
        if (dg0.a(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.filmux_state);
        if (zf0.a(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.kodik_state);
        if (gg0.a(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.seasonvar_state);
        if (lg0.a(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.videoframe_state);
        if (og0.a(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.zona_state);
        if (qg0.a(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.kinolive_state);
        if (eg0.a(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.namba_state);
        if (jg0.a(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.videocdn_state);
        if (VideoCdnPrefs.isVideoCdnEnabled(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.animevost_state);
        if (uf0.a(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.makrohd_state);
        if (MakroHdServiceStore.isServiceMakrohdEnabled(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.kinopub_state);
        if (fg0.a(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.zombie_state);
        if (pg0.a(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.filmix_state);
        if (wf0.a(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.rezka_state);
        if (kg0.a(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.animedia_state);
        if (tf0.a(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.filmixex_state);
        if (xf0.a(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
        this.stateSwitch = findViewById(R.id.alloha_state);
        if (rf0.a(this)) {
            this.stateSwitch.setChecked(true);
        } else {
            this.stateSwitch.setChecked(false);
        }
    }

    /**
     * Click handler shared by every switch, matched by the view's tag string. The view must be a
     * SwitchCompat with a non-null tag, or the cast or toString throws. isChecked() already holds
     * the new state after the tap, so that value is what gets stored. The tags are distinct, so at
     * most one branch runs, and an unknown tag stores nothing.
     */
    public void on_switch(View view) {
        String k = view.getTag().toString();
        CompoundButton control = (SwitchCompat) view;
        if (k.equals("filmozavr")) {
            yf0.b(control.isChecked());
        }
        if (k.equals("anidub")) {
            sf0.b(this, control.isChecked());
        }
        if (k.equals("ingfilm")) {
            bg0.b(this, control.isChecked());
        }
        if (k.equals("kinobase")) {
            cg0.b(this, control.isChecked());
        }
        if (k.equals("lookbase")) {
            hg0.b(this, control.isChecked());
        }
        if (k.equals("cdnmovies")) {
            vf0.b(this, control.isChecked());
        }
        if (k.equals("namba")) {
            jg0.b(this, control.isChecked());
        }
        if (k.equals("tortuga")) {
            TortugaPrefs.setTortugaService(this, control.isChecked());
        }
        if (k.equals("filmux")) {
            zf0.b(this, control.isChecked());
        }
        if (k.equals("kinogo")) {
            dg0.b(this, control.isChecked());
        }
        if (k.equals("imovies")) {
            ag0.b(this, control.isChecked());
        }
        if (k.equals("alloha")) {
            rf0.b(this, control.isChecked());
        }
        if (k.equals("kodik")) {
            gg0.b(this, control.isChecked());
        }
        if (k.equals("seasonvar")) {
            lg0.b(this, control.isChecked());
        }
        if (k.equals("videoframe")) {
            og0.b(this, control.isChecked());
        }
        if (k.equals("zona")) {
            qg0.b(this, control.isChecked());
        }
        if (k.equals("kinolive")) {
            eg0.b(this, control.isChecked());
        }
        if (k.equals("videocdn")) {
            VideoCdnPrefs.setVideoCdnEnabled(this, control.isChecked());
        }
        if (k.equals("animevost")) {
            uf0.b(this, control.isChecked());
        }
        if (k.equals("zombie")) {
            pg0.b(this, control.isChecked());
        }
        if (k.equals("makrohd")) {
            MakroHdServiceStore.setServiceMakrohdEnabled(this, control.isChecked());
        }
        if (k.equals("kinopub")) {
            fg0.b(this, control.isChecked());
        }
        if (k.equals("filmix")) {
            wf0.b(this, control.isChecked());
        }
        if (k.equals("rezka")) {
            kg0.b(this, control.isChecked());
        }
        if (k.equals("animedia")) {
            tf0.b(this, control.isChecked());
        }
        if (k.equals("filmixex")) {
            xf0.b(this, control.isChecked());
        }
    }
}
