package ru.galvelor.ekjp.utils;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

public class Encryption {

    private static SecretKeySpec secretKey;

    private static String ALGORITHM_NAME = "AES/ECB/PKCS5Padding";

    /**
     * Установка ключа
     * @param myKey - ключ
     */
    public static void setKey(String myKey) {
        try {
            byte[] decodedKey = Base64.decode(myKey, Base64.NO_WRAP);

            secretKey = new SecretKeySpec(decodedKey, 0, decodedKey.length, "AES");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Шифрования
     *
     * @param strToEncrypt - строка, которую нужно зашифровать
     * @param secret - ключ
     *
     * @return {@link String} - зашифрованная строка в виде Base64
     */
    public static String encryptString(String strToEncrypt, String secret)
    {
        try
        {
            setKey(secret);

            Cipher cipher = Cipher.getInstance(ALGORITHM_NAME);

            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            byte[] encrypted = cipher.doFinal(strToEncrypt.getBytes("UTF-8"));

            return Base64.encodeToString(encrypted, Base64.NO_WRAP);

        }
        catch (Exception e)
        {
            System.out.println("Error while encrypting: " + e.toString());
        }

        return null;
    }

    /**
     * Дешифрирования
     *
     * @param strToDecrypt - зашифрованная строка, которую нужно дешифровать
     * @param secret - ключ
     *
     * @return {@link String} - дешифрованная строка
     */
    public static String decryptString(String strToDecrypt, String secret)
    {
        try
        {
            setKey(secret);

            Cipher cipher = Cipher.getInstance(ALGORITHM_NAME);

            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] bytesDecrypted = Base64.decode(strToDecrypt, Base64.NO_WRAP);

            return new String( cipher.doFinal(bytesDecrypted) );

        }
        catch (Exception e)
        {
            System.out.println("Error while decrypting: " + e.toString());
        }

        return null;
    }

    /**
     * Функция шифрует файл
     * Если мы желаем записать зашифрованные байты в новый OutputStream, следует использовать
     * CipherInputStream для считывания этих данных из потока ввода
     * @param key - ключ
     * @param inputStreamFileForRead - поток с файлом (лучше загружать файл как FileInputStream), чтобы не
     *                     заполнять память
     * @param outputStreamFileForWrite - поток с файлом (лучше записывать файл как FileOutputStream), чтобы не
     *                     заполнять память
     * @return {@link Boolean} - успешность шифрования файла
     */
    public static boolean encryptFile(String key, InputStream inputStreamFileForRead, OutputStream outputStreamFileForWrite) {

        try {
            setKey(key);

            Cipher cipher = Cipher.getInstance(ALGORITHM_NAME);

            cipher.init(Cipher.ENCRYPT_MODE, secretKey);


            CipherInputStream cipherinputstream = new CipherInputStream(inputStreamFileForRead, cipher);

            doCopy(cipherinputstream, outputStreamFileForWrite);

            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Функция дешифрует файл, зашифрованный через {@link Encryption#encryptFile(String, InputStream, OutputStream)}
     * Если мы желаем записать дешифрованные байты в новый OutputStream, следует использовать
     * CipherInputStream для считывания этих данных из потока ввода
     * @param key - ключ
     * @param inputStreamFileForRead - поток с файлом (лучше загружать файл как FileInputStream), чтобы не
     *                     заполнять память
     * @param outputStreamFileForWrite - поток с файлом (лучше записывать файл как FileOutputStream), чтобы не
     *                     заполнять память
     * @return {@link Boolean} - успешность дешифровки файла
     */
    public static boolean decryptFile(String key, InputStream inputStreamFileForRead, OutputStream outputStreamFileForWrite) {

        try {
            setKey(key);

            Cipher cipher = Cipher.getInstance(ALGORITHM_NAME);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            CipherInputStream cipherinputstream = new CipherInputStream(inputStreamFileForRead, cipher);

            doCopy(cipherinputstream, outputStreamFileForWrite);

            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    private static void doCopy(InputStream in, OutputStream out) throws IOException {

        byte[] bytes = new byte[64];

        int numBytes;
        while ( (numBytes = in.read(bytes)) != -1)
        {
            out.write(bytes, 0, numBytes);
        }

        out.flush();
        out.close();

        in.close();
    }


}
