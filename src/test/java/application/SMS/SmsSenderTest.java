/*
 * Drives the SMS sender end to end through its Swing window: it starts the component, finds its
 * WindowSmsSender frame, fills the phone field and message area, and presses the send button. It
 * then reads the samples the component writes to its output queue. Every press first waits until
 * the component's thread is blocked inside its attendreSaisie method. The test checks that an
 * empty message writes nothing, that the status label is not wiped by an earlier send's timer, and
 * that a single daemon "Timer-" thread exists. It ends by checking that stop ends the thread and
 * disposes the window.
 */
package application.SMS;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import util.streams.samples.SmsSample;

public class SmsSenderTest
{ private Thread fil;
  private List<Component> vus;

  /**
   * The 30 s limit must cover the roughly 11 s of sleeps below plus every wait for input.
   */
  @Test(timeout = 30000)
  public void envoiSaisieVideEtArret() throws Exception
  { SmsSender composant = new SmsSender();
    fil = composant.start();
    attendreSaisie();
    WindowSmsSender fenetre = (WindowSmsSender) Arrays.stream(Frame.getFrames())
      .filter(f -> f instanceof WindowSmsSender).findFirst().get();
    vus = composants(fenetre);

    envoyer("0612345678", "Bonjour");
    // poll gives null after 5 s without a sample, so the getter call then fails the test.
    SmsSample sms = (SmsSample) composant.sortie.poll(5, TimeUnit.SECONDS);
    assertEquals("0612345678", sms.getPhoneNumber());
    assertEquals("Bonjour", sms.getMessage());
    attendreSaisie();
    assertTrue(affiche("SMS envoye a : 0612345678"));
    long vu = System.currentTimeMillis();

    // The press with the message empty writes nothing: the next sample is the next full one.
    envoyer("0699999999", "");
    Thread.sleep(2000);
    envoyer("0700000000", "Second");
    sms = (SmsSample) composant.sortie.poll(5, TimeUnit.SECONDS);
    assertEquals("0700000000", sms.getPhoneNumber());
    assertEquals("Second", sms.getMessage());
    // The first status's clearing leaves the second one.
    attendreSaisie();
    // Wakes 11 s after the first status was seen; for example, if 2.3 s have passed, this sleeps
    // 8.7 s, so any clearing the first send scheduled has already fired.
    Thread.sleep(vu + 11000 - System.currentTimeMillis());
    assertTrue(affiche("SMS envoye a : 0700000000"));
    // java.util.Timer threads are named "Timer-" and a number by default, so this counts the live
    // timers.
    Thread[] minuteries = Thread.getAllStackTraces().keySet().stream()
      .filter(t -> t.getName().startsWith("Timer-")).toArray(Thread[]::new);
    assertEquals(1, minuteries.length);
    // A daemon thread does not keep the JVM alive once the other threads end.
    assertTrue(minuteries[0].isDaemon());

    composant.stop();
    assertFalse(fil.isAlive());
    assertFalse(fenetre.isDisplayable());
    // Both full sends were polled and the empty one wrote none, so nothing may be left over.
    assertTrue(composant.sortie.isEmpty());
  }

  private void envoyer(String tel, String message) throws Exception
  { attendreSaisie();
    // invokeAndWait runs the edits and the click on the event dispatch thread and returns only
    // after doClick's listeners have run.
    SwingUtilities.invokeAndWait(() ->
    { for (Component c : vus)
      { if (c instanceof JTextField) ((JTextField) c).setText(tel);
        if (c instanceof JTextArea) ((JTextArea) c).setText(message);
      }
      // Every button whose text matches exactly is clicked; any other button is left alone.
      vus.stream().filter(c -> c instanceof JButton && ((JButton) c).getText().equals("Envoyer le SMS"))
        .forEach(c -> ((JButton) c).doClick());
    });
  }

  private boolean affiche(String texte)
  { return vus.stream().anyMatch(c -> c instanceof JLabel && ((JLabel) c).getText().equals(texte));
  }

  // A press is lost unless the component's thread already waits in attendreSaisie.
  private void attendreSaisie() throws InterruptedException
  { while (fil.getState() != Thread.State.WAITING || Arrays.stream(fil.getStackTrace())
           .noneMatch(e -> e.getMethodName().equals("attendreSaisie")))
      Thread.sleep(10);
  }

  /**
   * Walks the tree depth first, each parent before its children, and recurses into every component
   * that is itself a Container.
   */
  private static List<Component> composants(Container parent)
  { List<Component> tous = new ArrayList<>();
    for (Component c : parent.getComponents())
    { tous.add(c);
      if (c instanceof Container) tous.addAll(composants((Container) c));
    }
    return tous;
  }
}
