/*
 * Reads encrypted asset files and decrypts them to strings. getProvider and getOtherProvider each
 * choose an asset name and build a key by joining a Constants value with a string resource.
 * readDecryptedAsset loads the bytes and passes them to decrypt. Any failure shows a toast, writes
 * a log entry and gives back an empty string.
 */
package com.syrira.helper;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.syrira.tamilvoicetranslator.Constants;
import com.syrira.tamilvoicetranslator.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FileIOUtils {


     /**
      * The key is the seed's US-ASCII bytes and must be exactly 16 bytes, for AES-128; any other
      * length returns an empty string without trying to decrypt. The IV is a new 16-byte array, so
      * all its bytes are zero, and the data must have been encrypted with that same IV and key.
      */
     private static String decrypt(String seed, byte[] encrypted)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        byte[] rawKey = seed.getBytes(Charset.forName("US-ASCII"));
         if(rawKey.length != 16)
            return "";
        byte[] ivByte = new byte[16];

        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec ivSpec = new IvParameterSpec(ivByte);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
        // A wrong key usually surfaces here as BadPaddingException, which readDecryptedAsset
        // catches.
        byte[] decrypted = cipher.doFinal(encrypted);
        return new String(decrypted, Charset.forName("US-ASCII"));
    }



    public static String getProvider(Context context)
    {
        // Reads provider.txt, with the key made from keyPrimary followed by the image string
        // resource.
        return readDecryptedAsset(context, "provider", Constants.keyPrimary+context.getResources().getString(R.string.image));
    }
    public static String getOtherProvider(Context context)
    {
        // Reads oprovider.txt, with the key made from keyAlternate followed by the about1 string
        // resource.
        return readDecryptedAsset(context, "oprovider", Constants.keyAlternate+context.getResources().getString(R.string.about1));
    }

    private static String readDecryptedAsset(Context context, String assetName, String key)
    {
        String decrypted = "";
        try {

            InputStream is = context.getAssets().open(assetName+".txt");

            // The buffer is sized from available() and filled by a single read call.
            byte[] encryptedDataBuffer = new byte[is.available()];
            is.read(encryptedDataBuffer);
            is.close();

            decrypted = decrypt(key, encryptedDataBuffer);

        } catch (IOException e) {
            Toast.makeText(context, "File read Failed: " + e.toString(), Toast.LENGTH_LONG).show();
            Log.e("File", "File read failed: " + e.toString());
        } catch (Exception e) {
            Toast.makeText(context, "File  " + e.toString(), Toast.LENGTH_LONG).show();
            Log.e("File", e.toString());
        }
        return decrypted;
    }
}
