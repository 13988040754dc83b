// Stand-in for the component platform: the base of a business component, its output queue,
// and the platform's start and stop of it.
package model.osagaia;

import java.io.Serializable;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import model.StopBCException;

public abstract class BCModel implements Serializable
{ private volatile boolean running = true;
  private transient Thread fil;
  /** The component's output, read by the platform. */
  public final transient BlockingQueue<Object> sortie = new LinkedBlockingQueue<>();

  public abstract void init() throws StopBCException, InterruptedException;
  public abstract void run_BC() throws StopBCException, InterruptedException;
  public abstract void destroy() throws StopBCException, InterruptedException;
  public abstract float levelStateQoS();

  public boolean isRunning()
  { return running; }

  public void writeSample(Object sample)
  { sortie.add(sample); }

  /** Platform side: init(), then run_BC() on a thread of its own, which is returned. */
  public Thread start() throws StopBCException, InterruptedException
  { init();
    fil = new Thread(() ->
    { try
      { run_BC(); }
      catch (StopBCException | InterruptedException e)
      { }
    });
    fil.start();
    return fil;
  }

  /** Platform side: isRunning() turns false, the thread is interrupted and awaited, then destroy(). */
  public void stop() throws StopBCException, InterruptedException
  { running = false;
    fil.interrupt();
    fil.join();
    destroy();
  }
}
