/*
 * Draws a profile header with a background image, an AI-creator badge in the top corner, a
 * circular avatar, the nickname and an optional message, and puts the caller's content below it.
 * The header and the content appear only when the avatar from the app instance equals the observed
 * user's avatar and that value passes the URL check. Otherwise only an empty box is drawn. Tapping
 * the avatar opens a preview through an activity-result launcher, and that result is handled by
 * CloseResultHandler.
 */
package com.garrefen.userprofile.profile

import android.os.Build
import android.webkit.URLUtil
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.garrefen.usercore.UserBaseApp
import com.garrefen.userprofile.R
import com.garrefen.userwidget.compose.openPreviewImage
import app.extensions.isNotNullOrEmpty
import app.ui2.AhaColors
import app.ui2.HighlightedText
import app.ui2.TextStyles2

@Composable
fun ProfileAvatar(profile: ProfileViewModel, content: @Composable () -> Unit) {
    // The value stays null until the LiveData holds a user, and each new emission recomposes this
    // function.
    val user by profile.userLiveData.observeAsState()
    // This value is read directly at each composition, so it matters only when compared against
    // the observed user's avatar.
    val avatar = UserBaseApp.getInstance().getUserAvatar()
    // Nothing but an empty box until the stored avatar matches a valid user avatar
    if (avatar != user?.avatar){
        // The early return also skips the content lambda, so the caller's content is hidden along
        // with the header.
        Box {}
        return
    }
    // A null avatar fails here, since URLUtil.isValidUrl returns false for null. That covers the
    // first check, which passes when both avatars are null.
    if(!isValidAvatarUrl(user?.avatar)){
        Box {}
        return
    }
    val context = LocalContext.current
    // This loader exists only to play the animated badge resource. It uses the platform
    // ImageDecoder decoder on API 28 and above and falls back to GifDecoder on older versions. The
    // avatar's AsyncImage does not use it.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()
    Column {
        // The Box stacks its children in order, so the badge and the avatar column are drawn over
        // the stretched background image.
        Box(modifier = Modifier.background(Color.White)){
            Image(
                painter = painterResource(id = R.drawable.bg_header),
                contentDescription = "Background Image",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentScale = ContentScale.FillBounds
            )
            // The padding of 11 by 6 dp, together with TopEnd alignment, pins the badge pill to
            // the top-right corner.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 11.dp, vertical = 6.dp)
                ,
                contentAlignment = Alignment.TopEnd
            ){
                // AI creator
                Row(
                    modifier = Modifier
                        .shadow(4.dp, RoundedCornerShape(40.dp), clip = false)
                        .background(Color.White, RoundedCornerShape(40.dp))
                        .padding(end = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The painter takes the custom loader so that the raw animated resource can be
                    // decoded. AvatarOffset then nudges the icon four pixels down inside the pill.
                    Image(
                        painter = rememberAsyncImagePainter(model = R.raw.bot_smile, imageLoader = imageLoader),
                        contentDescription = null,
                        modifier = Modifier
                            .width(32.dp)
                            .height(28.dp)
                            .offset(AvatarOffset)
                    )
                    HighlightedText(
                        stringResource(id = R.string.created_by_ai),
                        stringResource(id = R.string.created_by_ai_highlight),
                        Color(0xFF00670B),
                        Color(0xFF00E0FF)
                    )
                }
            }
            // The 30 dp top padding keeps the avatar column below the badge row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 30.dp, end = 16.dp, bottom = 16.dp),
                contentAlignment = Alignment.Center
            ){
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The launcher is registered during composition rather than inside the click
                    // lambda, because the activity-result API requires registration there.
                    val launcher = rememberLauncherForActivityResult(
                        ActivityResultContracts.StartActivityForResult(),
                        CloseResultHandler
                    )
                    // By this point both checks have passed, so the avatar holds a URL string. The
                    // image is clipped to a 120 dp circle.
                    AsyncImage(
                        model = user?.avatar ?: "",
                        contentDescription = "user avatar",
                        modifier = Modifier
                            .height(120.dp)
                            .width(120.dp)
                            .clip(CircleShape)
                            .clickable {
                                // The launcher is passed to the preview so that its result comes
                                // back to CloseResultHandler.
                                openPreviewImage(context, user?.avatar, launcher)
                            }
                    )
                    // A missing nickname still produces a Text with its top padding, only with an
                    // empty string.
                    val name = user?.nickName?: ""
                    Text(
                        text = name,
                        modifier = Modifier.padding(top = 9.dp),
                        textAlign = TextAlign.Center,
                        style = TextStyles2.headlineBoldStyle.copy(color = AhaColors.textPrimary)
                    )
                    val nextTime = user?.userMessage
                    // The !! below relies on isNotNullOrEmpty returning true only for a non-null
                    // value.
                    if (nextTime.isNotNullOrEmpty()){
                        Text(
                            text = nextTime!!,
                            modifier = Modifier.padding(top = 5.dp),
                            textAlign = TextAlign.Center,
                            style = TextStyles2.bodyStyle.copy(color = AhaColors.textPrimary)
                        )
                    }
                }
            }
        }
        // The caller's content comes after the header in the Column, and it is shown only when
        // both avatar checks above have passed.
        content();
    }
}

fun isValidAvatarUrl(avatar: String?): Boolean {
    return URLUtil.isValidUrl(avatar)
}
