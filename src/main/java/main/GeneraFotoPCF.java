/*
 * Command-line tool that reads an image, stretches it to one of three fixed sizes picked by the
 * option argument, and saves the result as a BMP file. The arguments are checked first, then the
 * option is turned into a width and height, and the image is read, scaled, drawn onto a new buffer
 * and written. Any failure after the argument count check is printed and rethrown as an
 * IOException.
 */
package main;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class GeneraFotoPCF {

    public static void main(String[] args) throws Exception {

        String sArchivoOrigen, sArchivoDestino, nOpcion;
        int nAncho = 0, nLargo = 0;

        // Exactly three arguments are required; this check sits outside the try, so its Exception
        // is not rewrapped.
        if (args.length != 3) {

            System.out.println("El número de parámetros es incorrecto. El primer parámetro debe ser el fichero de origen"
                    + ", el segundo el fichero de destino y el tercero la opción de imagen a generar.");

            throw new Exception("El número de parámetros es incorrecto. El primer parámetro debe ser el fichero de origen"
                    + ", el segundo el fichero de destino y el tercero la opción de imagen a generar.");
        }

        sArchivoOrigen = args[0];
        sArchivoDestino = args[1];
        nOpcion = args[2];

        try {

            // The option is matched as exact text, so " 1" or "01" fall through to the error
            // branch.
            if (nOpcion.equals("1")) {   // Fotos jugador

                nAncho = 32;
                nLargo = 32;
            } else {
                if (nOpcion.equals("2")) {   //Mini escudos

                    nAncho = 48;
                    nLargo = 64;
                } else {
                    if (nOpcion.equals("3")) {    // Nano escudos

                        nAncho = 24;
                        nLargo = 32;
                    } else {

                        System.out.println("El parámetro opción es incorrecto. Los valores son 1 para generar fotos de jugadores, 2 para generar mini escudos y 3 para generar nano escudos.");
                        // Thrown inside the try, so the catch below prints it again with the file
                        // name and rethrows it as IOException.
                        throw new Exception("El parámetro opción es incorrecto. Los valores son 1 para generar fotos de jugadores, 2 para generar mini escudos y 3 para generar nano escudos.");
                    }
                }
            }

            BufferedImage originalImage = ImageIO.read(new File(sArchivoOrigen));
            // Aspect ratio is not kept: with option 2, a 100x100 source is stretched to 48 wide by
            // 64 tall.
            Image resizedImage = originalImage.getScaledInstance(nAncho, nLargo, Image.SCALE_SMOOTH);
            // This buffer type has no alpha channel, and it starts black, so transparent source
            // areas come out black.
            BufferedImage outputImage = new BufferedImage(nAncho, nLargo, BufferedImage.TYPE_3BYTE_BGR);

            outputImage.getGraphics().drawImage(resizedImage, 0, 0, null);

            // Any existing destination file is overwritten, and the stream is closed even if the
            // write fails.
            try (FileOutputStream fos = new FileOutputStream(sArchivoDestino)) {
                ImageIO.write(outputImage, "bmp", fos);
            }

            System.out.println("Imagen generada correctamente para el archivo " + sArchivoOrigen);
        } catch (Exception ex) {

            System.out.println("Error generando la imagen para el archivo " + sArchivoOrigen + ". " + ex.getMessage());
            // Only the message of the original exception is kept; the original exception is not
            // attached.
            throw new IOException("Error generando la imagen para el archivo " + sArchivoOrigen + ". " + ex.getMessage());
        }
    }
}
