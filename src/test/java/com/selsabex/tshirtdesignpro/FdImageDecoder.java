package com.selsabex.tshirtdesignpro;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

// Robolectric's legacy ImageDecoder lacks the SDK 31+ descriptor entry setImageURI takes.
// Every run gets it from robolectric.properties.
@Implements(value = ImageDecoder.class, minSdk = 31)
public class FdImageDecoder extends ShadowImageDecoder {
    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long n, boolean a, ImageDecoder.Source src) {
        return ImageDecoder_nCreateInputStream(new FileInputStream(fd), null, src);
    }
}
