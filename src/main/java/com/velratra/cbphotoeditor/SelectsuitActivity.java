/*
 * Shows a grid of suit images; after a tap it records the chosen drawable and lets the user pick a
 * photo for the crop screen. onCreate fills suitIds and hands it to SuitAdapter, and a tap stores
 * its position in positionInt, then either shows a ready interstitial or goes straight on. When
 * the ad is hidden or fails to show, the stored position becomes selectedsuit and PicImage opens
 * the system picker. onActivityResult decodes the picked image into BitmapHolder.bitmap and only
 * then starts FreeCropActivity, so both static values are set before that screen opens.
 */
package com.velratra.cbphotoeditor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.velratra.cbphotoeditor.ads.AdManager;
import com.velratra.cbphotoeditor.ads.BitmapHolder;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Acts as its own MaxAdListener so that the interstitial's hide and display-failure callbacks can
 * finish the tap that showed the ad.
 */
public class SelectsuitActivity extends AppCompatActivity implements MaxAdListener {
    private GridView gridView;
    /**
     * Drawable ids in grid order; the position a tap reports is an index into this list. The empty
     * list made here is replaced by loadSuitIds.
     */
    private ArrayList<Integer> suitIds = new ArrayList<>();
    /**
     * Static, so the chosen drawable id outlives this activity instance; it starts at 0 and keeps
     * the last choice even when the picker is then cancelled.
     */
    public static int selectedsuit;
    /**
     * Tags the picker launch; onActivityResult ignores any result whose request code differs from
     * this value.
     */
    private int requestCode = 1;
    SuitAdapter suitAdapter;
    /**
     * Carries the tapped position from the click handler to onAdHidden, whose callback receives
     * only the ad and no position.
     */
    public int positionInt=0;


    /**
     * Adds ids in descending order, e220 first down to e1, so grid position 0 maps to e220 and
     * position 219, the last of the 220 entries, maps to e1.
     */
    private void loadSuitIds() {
        // A new list replaces the old one, so a second call does not double the entries.
        suitIds = new ArrayList<>();
        suitIds.add(R.drawable.e220);
        suitIds.add(R.drawable.e219);
        suitIds.add(R.drawable.e218);
        suitIds.add(R.drawable.e217);
        suitIds.add(R.drawable.e216);
        suitIds.add(R.drawable.e215);
        suitIds.add(R.drawable.e214);
        suitIds.add(R.drawable.e213);
        suitIds.add(R.drawable.e212);
        suitIds.add(R.drawable.e211);
        suitIds.add(R.drawable.e210);
        suitIds.add(R.drawable.e209);
        suitIds.add(R.drawable.e208);
        suitIds.add(R.drawable.e207);
        suitIds.add(R.drawable.e206);
        suitIds.add(R.drawable.e205);
        suitIds.add(R.drawable.e204);
        suitIds.add(R.drawable.e203);
        suitIds.add(R.drawable.e202);
        suitIds.add(R.drawable.e201);
        suitIds.add(R.drawable.e200);
        suitIds.add(R.drawable.e199);
        suitIds.add(R.drawable.e198);
        suitIds.add(R.drawable.e197);
        suitIds.add(R.drawable.e196);
        suitIds.add(R.drawable.e195);
        suitIds.add(R.drawable.e194);
        suitIds.add(R.drawable.e193);
        suitIds.add(R.drawable.e192);
        suitIds.add(R.drawable.e191);
        suitIds.add(R.drawable.e190);
        suitIds.add(R.drawable.e189);
        suitIds.add(R.drawable.e188);
        suitIds.add(R.drawable.e187);
        suitIds.add(R.drawable.e186);
        suitIds.add(R.drawable.e185);
        suitIds.add(R.drawable.e184);
        suitIds.add(R.drawable.e183);
        suitIds.add(R.drawable.e182);
        suitIds.add(R.drawable.e181);
        suitIds.add(R.drawable.e180);
        suitIds.add(R.drawable.e179);
        suitIds.add(R.drawable.e178);
        suitIds.add(R.drawable.e177);
        suitIds.add(R.drawable.e176);
        suitIds.add(R.drawable.e175);
        suitIds.add(R.drawable.e174);
        suitIds.add(R.drawable.e173);
        suitIds.add(R.drawable.e172);
        suitIds.add(R.drawable.e171);
        suitIds.add(R.drawable.e170);
        suitIds.add(R.drawable.e169);
        suitIds.add(R.drawable.e168);
        suitIds.add(R.drawable.e167);
        suitIds.add(R.drawable.e166);
        suitIds.add(R.drawable.e165);
        suitIds.add(R.drawable.e164);
        suitIds.add(R.drawable.e163);
        suitIds.add(R.drawable.e162);
        suitIds.add(R.drawable.e161);
        suitIds.add(R.drawable.e160);
        suitIds.add(R.drawable.e159);
        suitIds.add(R.drawable.e158);
        suitIds.add(R.drawable.e157);
        suitIds.add(R.drawable.e156);
        suitIds.add(R.drawable.e155);
        suitIds.add(R.drawable.e154);
        suitIds.add(R.drawable.e153);
        suitIds.add(R.drawable.e152);
        suitIds.add(R.drawable.e151);
        suitIds.add(R.drawable.e150);
        suitIds.add(R.drawable.e149);
        suitIds.add(R.drawable.e148);
        suitIds.add(R.drawable.e147);
        suitIds.add(R.drawable.e146);
        suitIds.add(R.drawable.e145);
        suitIds.add(R.drawable.e144);
        suitIds.add(R.drawable.e143);
        suitIds.add(R.drawable.e142);
        suitIds.add(R.drawable.e141);
        suitIds.add(R.drawable.e140);
        suitIds.add(R.drawable.e139);
        suitIds.add(R.drawable.e138);
        suitIds.add(R.drawable.e137);
        suitIds.add(R.drawable.e136);
        suitIds.add(R.drawable.e135);
        suitIds.add(R.drawable.e134);
        suitIds.add(R.drawable.e133);
        suitIds.add(R.drawable.e132);
        suitIds.add(R.drawable.e131);
        suitIds.add(R.drawable.e130);
        suitIds.add(R.drawable.e129);
        suitIds.add(R.drawable.e128);
        suitIds.add(R.drawable.e127);
        suitIds.add(R.drawable.e126);
        suitIds.add(R.drawable.e125);
        suitIds.add(R.drawable.e124);
        suitIds.add(R.drawable.e123);
        suitIds.add(R.drawable.e122);
        suitIds.add(R.drawable.e121);
        suitIds.add(R.drawable.e120);
        suitIds.add(R.drawable.e119);
        suitIds.add(R.drawable.e118);
        suitIds.add(R.drawable.e117);
        suitIds.add(R.drawable.e116);
        suitIds.add(R.drawable.e115);
        suitIds.add(R.drawable.e114);
        suitIds.add(R.drawable.e113);
        suitIds.add(R.drawable.e112);
        suitIds.add(R.drawable.e111);
        suitIds.add(R.drawable.e110);
        suitIds.add(R.drawable.e109);
        suitIds.add(R.drawable.e108);
        suitIds.add(R.drawable.e107);
        suitIds.add(R.drawable.e106);
        suitIds.add(R.drawable.e105);
        suitIds.add(R.drawable.e104);
        suitIds.add(R.drawable.e103);
        suitIds.add(R.drawable.e102);
        suitIds.add(R.drawable.e101);
        suitIds.add(R.drawable.e100);
        suitIds.add(R.drawable.e99);
        suitIds.add(R.drawable.e98);
        suitIds.add(R.drawable.e97);
        suitIds.add(R.drawable.e96);
        suitIds.add(R.drawable.e95);
        suitIds.add(R.drawable.e94);
        suitIds.add(R.drawable.e93);
        suitIds.add(R.drawable.e92);
        suitIds.add(R.drawable.e91);
        suitIds.add(R.drawable.e90);
        suitIds.add(R.drawable.e89);
        suitIds.add(R.drawable.e88);
        suitIds.add(R.drawable.e87);
        suitIds.add(R.drawable.e86);
        suitIds.add(R.drawable.e85);
        suitIds.add(R.drawable.e84);
        suitIds.add(R.drawable.e83);
        suitIds.add(R.drawable.e82);
        suitIds.add(R.drawable.e81);
        suitIds.add(R.drawable.e80);
        suitIds.add(R.drawable.e79);
        suitIds.add(R.drawable.e78);
        suitIds.add(R.drawable.e77);
        suitIds.add(R.drawable.e76);
        suitIds.add(R.drawable.e75);
        suitIds.add(R.drawable.e74);
        suitIds.add(R.drawable.e73);
        suitIds.add(R.drawable.e72);
        suitIds.add(R.drawable.e71);
        suitIds.add(R.drawable.e70);
        suitIds.add(R.drawable.e69);
        suitIds.add(R.drawable.e68);
        suitIds.add(R.drawable.e67);
        suitIds.add(R.drawable.e66);
        suitIds.add(R.drawable.e65);
        suitIds.add(R.drawable.e64);
        suitIds.add(R.drawable.e63);
        suitIds.add(R.drawable.e62);
        suitIds.add(R.drawable.e61);
        suitIds.add(R.drawable.e60);
        suitIds.add(R.drawable.e59);
        suitIds.add(R.drawable.e58);
        suitIds.add(R.drawable.e57);
        suitIds.add(R.drawable.e56);
        suitIds.add(R.drawable.e55);
        suitIds.add(R.drawable.e54);
        suitIds.add(R.drawable.e53);
        suitIds.add(R.drawable.e52);
        suitIds.add(R.drawable.e51);
        suitIds.add(R.drawable.e50);
        suitIds.add(R.drawable.e49);
        suitIds.add(R.drawable.e48);
        suitIds.add(R.drawable.e47);
        suitIds.add(R.drawable.e46);
        suitIds.add(R.drawable.e45);
        suitIds.add(R.drawable.e44);
        suitIds.add(R.drawable.e43);
        suitIds.add(R.drawable.e42);
        suitIds.add(R.drawable.e41);
        suitIds.add(R.drawable.e40);
        suitIds.add(R.drawable.e39);
        suitIds.add(R.drawable.e38);
        suitIds.add(R.drawable.e37);
        suitIds.add(R.drawable.e36);
        suitIds.add(R.drawable.e35);
        suitIds.add(R.drawable.e34);
        suitIds.add(R.drawable.e33);
        suitIds.add(R.drawable.e32);
        suitIds.add(R.drawable.e31);
        suitIds.add(R.drawable.e30);
        suitIds.add(R.drawable.e29);
        suitIds.add(R.drawable.e28);
        suitIds.add(R.drawable.e27);
        suitIds.add(R.drawable.e26);
        suitIds.add(R.drawable.e25);
        suitIds.add(R.drawable.e24);
        suitIds.add(R.drawable.e23);
        suitIds.add(R.drawable.e22);
        suitIds.add(R.drawable.e21);
        suitIds.add(R.drawable.e20);
        suitIds.add(R.drawable.e19);
        suitIds.add(R.drawable.e18);
        suitIds.add(R.drawable.e17);
        suitIds.add(R.drawable.e16);
        suitIds.add(R.drawable.e15);
        suitIds.add(R.drawable.e14);
        suitIds.add(R.drawable.e13);
        suitIds.add(R.drawable.e12);
        suitIds.add(R.drawable.e11);
        suitIds.add(R.drawable.e10);
        suitIds.add(R.drawable.e9);
        suitIds.add(R.drawable.e8);
        suitIds.add(R.drawable.e7);
        suitIds.add(R.drawable.e6);
        suitIds.add(R.drawable.e5);
        suitIds.add(R.drawable.e4);
        suitIds.add(R.drawable.e3);
        suitIds.add(R.drawable.e2);
        suitIds.add(R.drawable.e1);


    }


    /**
     * Opens a chooser for any image type under requestCode, so the pick comes back through
     * onActivityResult. Both callers here set selectedsuit before calling it.
     */
    public void PicImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a real result from this screen's picker: a cancelled pick, a different
        // request code or an Intent without a Uri falls through, and the user stays on the grid.
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri filePath = data.getData();
            try {

                // Decodes the whole picked image at full size. If this throws, the assignment
                // never happens, BitmapHolder keeps its earlier value and the crop screen is not
                // started.
                BitmapHolder.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                startActivity(new Intent(SelectsuitActivity.this, FreeCropActivity.class));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Reads the position saved by the click handler, because this callback has no position of
        // its own.
        selectedsuit = suitIds.get(positionInt);
        PicImage();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    /**
     * A failed load needs no handling here: no ad becomes ready, so the click handler skips the ad
     * and goes straight to the picker.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // The ad could not show, so the tap goes on as if it had been hidden.
        onAdHidden(ad);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectsuit);
        // Loading starts as the screen is created so that an ad can be ready by the first tap.
        AdManager.loadInterstitialAd(SelectsuitActivity.this);
        gridView = findViewById(R.id.gridview);
        loadSuitIds();
        // The adapter is built after loadSuitIds so it receives the filled list rather than the
        // empty initial one.
        suitAdapter = new SuitAdapter(this, suitIds);
        gridView.setAdapter(suitAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull AdapterView<?> adapterView, @NonNull View view, int position, long id) {
                positionInt = position;
                // Shows the ad only when one is loaded and ready; otherwise the tap takes the same
                // steps onAdHidden would, using the position directly.
                if (AdManager.interstitialAd != null && AdManager.interstitialAd.isReady()) {
                    // The listener is set right before showing, so this activity gets the hide or
                    // display failure that completes this particular tap.
                    AdManager.interstitialAd.setListener(SelectsuitActivity.this);
                    AdManager.interstitialAd.showAd();
                } else {
                    selectedsuit = suitIds.get(position);
                    PicImage();
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Starts a fresh load each time the screen returns from being stopped, such as after
        // another screen covered it, so a later tap can show another ad.
        AdManager.loadInterstitialAd(SelectsuitActivity.this);
    }
}
