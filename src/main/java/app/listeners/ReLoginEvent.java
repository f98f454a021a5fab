package app.listeners;

public class ReLoginEvent {
}
