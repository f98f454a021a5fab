package app.listeners;

public class RegionSelectedEvent {
}
