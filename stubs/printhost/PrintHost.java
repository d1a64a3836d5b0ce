// Stands in for the system print service ("Save as PDF"): what ShadowPrintManager's print jobs produced. Each print
// job that the app's PrintDocumentAdapter completed leaves one PDF file (in a temporary folder) here; a job that
// failed, was cancelled, or wrote something that is not a PDF leaves nothing.
package printhost;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class PrintHost {

    private static final List<File> PRINTED = new ArrayList<>();
    private static final AtomicInteger JOBS = new AtomicInteger();
    private static File folder;

    private PrintHost() {
    }

    /** The PDF files of the completed print jobs, oldest first. */
    public static synchronized List<File> printed() {
        return new ArrayList<>(PRINTED);
    }

    /** The PDF file of the last completed print job, or null if none completed since the last reset(). */
    public static synchronized File lastPrinted() {
        return PRINTED.isEmpty() ? null : PRINTED.get(PRINTED.size() - 1);
    }

    /** Forgets the completed jobs (their files stay). Call it before each test: the records outlive a test. */
    public static synchronized void reset() {
        PRINTED.clear();
    }

    static synchronized void record(File pdf) {
        PRINTED.add(pdf);
    }

    /** A new file for the output of a print job, named after the job like "Save as PDF" does. */
    static synchronized File newJobFile(String jobName) throws IOException {
        if (folder == null) {
            folder = Files.createTempDirectory("printhost").toFile();
            folder.deleteOnExit();
        }
        String name = jobName.replaceAll("[^A-Za-z0-9._ -]", "_").trim();
        File file = new File(folder, JOBS.incrementAndGet() + "-" + (name.isEmpty() ? "document" : name) + ".pdf");
        file.deleteOnExit();
        return file;
    }
}
