/*
 * Tests the command-line entry point of GeneraFotoPCF, which takes a source image, a destination
 * file and an option from 1 to 3. The first test paints a 96x128 image in four solid colour
 * quadrants, saves it as PNG and runs each option. It then checks the BMP it reads back for size,
 * 24-bit pixels and the colour at each quadrant's centre. The second test feeds bad arguments and
 * expects exceptions with specific messages, with the existing destination file left unchanged.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeneraFotoPCFTest {

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    private static final Color[] COLORES = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE};

    @Test
    public void generaLasTresOpcionesConSuTamanoYColores() throws Exception {
        BufferedImage origen = new BufferedImage(96, 128, BufferedImage.TYPE_INT_RGB);
        Graphics g = origen.getGraphics();
        for (int i = 0; i < 4; i++) {
            g.setColor(COLORES[i]);
            // Index i fills one 48x64 quadrant: i % 2 picks the column and i / 2 the row, so 0 red
            // top-left, 1 green top-right, 2 blue bottom-left, 3 white bottom-right.
            g.fillRect(i % 2 * 48, i / 2 * 64, 48, 64);
        }
        File png = carpeta.newFile("origen.png");
        ImageIO.write(origen, "png", png);

        // Expected width and height for options 1 to 3, indexed by opcion - 1.
        int[][] tamanos = {{32, 32}, {48, 64}, {24, 32}};
        for (int opcion = 1; opcion <= 3; opcion++) {
            File bmp = new File(carpeta.getRoot(), "destino" + opcion + ".bmp");
            GeneraFotoPCF.main(new String[]{png.getPath(), bmp.getPath(), String.valueOf(opcion)});

            BufferedImage leida = ImageIO.read(bmp);
            int nAncho = tamanos[opcion - 1][0], nLargo = tamanos[opcion - 1][1];
            assertEquals(nAncho, leida.getWidth());
            assertEquals(nLargo, leida.getHeight());
            assertEquals(24, leida.getColorModel().getPixelSize());
            for (int i = 0; i < 4; i++) {
                // Samples each quadrant's centre; for option 1 (32x32), i = 3 gives x = 3*32/4 =
                // 24, y = 24.
                int x = (i % 2 * 2 + 1) * nAncho / 4, y = (i / 2 * 2 + 1) * nLargo / 4;
                assertEquals(COLORES[i].getRGB(), leida.getRGB(x, y));
            }
        }
    }

    @Test
    public void fallaConParametrosOpcionUOrigenIncorrectos() throws Exception {
        // The destination starts with known text so the final check can show that no failing run
        // overwrote it.
        String destino = Files.writeString(carpeta.newFile("destino.bmp").toPath(), "foto anterior").toString();
        String noImagen = Files.writeString(carpeta.newFile("texto.png").toPath(), "no es una imagen").toString();
        // The cases are: too few arguments, option 4 out of range, a missing source, and a source
        // that is text rather than an image.
        String[][] casos = {
            {"uno", "dos"},
            {noImagen, destino, "4"},
            {carpeta.getRoot() + "/no_existe.png", destino, "1"},
            {noImagen, destino, "1"}};
        String[] mensajes = {
            "El número de parámetros es incorrecto.",
            "El parámetro opción es incorrecto.",
            "Error generando la imagen para el archivo " + casos[2][0],
            "Error generando la imagen para el archivo " + noImagen};
        for (int i = 0; i < casos.length; i++) {
            String[] args = casos[i];
            Exception ex = assertThrows(Exception.class, () -> GeneraFotoPCF.main(args));
            assertTrue(ex.getMessage(), ex.getMessage().contains(mensajes[i]));
        }
        assertEquals("foto anterior", Files.readString(new File(destino).toPath()));
    }
}
