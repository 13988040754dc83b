// Stand-in for the component platform: the exception that stops a business component.
package model;

public class StopBCException extends Exception
{ }
